/*
 * Rings up sales from the POS screen that PosRun.sell reaches: menu buttons, a quantity keyed
 * before the multiply key, a code typed and sent with Enter, and an unknown code that leads
 * through a confirm dialog to the item editor. The checks look at pos.ticket, pos.input and the
 * screen text, and After stops the server.
 */
package cloud.talbeza.pos

import android.widget.EditText

import cloud.talbeza.pos.views.DialogControl

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SellingTest {
    @After
    fun stop() = PosRun.stop()

    @Test
    fun menuButtonsRingUpItemsWithPricesAndRunningTotal() {
        val pos = PosRun.sell()
        PosRun.tap("Burger")
        PosRun.tap("Fries")
        assertEquals(listOf("Burger", "Fries"), pos.ticket.items.map { it.getString("item_desc") })
        val screen = PosRun.screen()
        // 8.50 + 3.25 = 11.75, the running total.
        assertTrue(screen, screen.contains("$8.50") && screen.contains("$3.25") && screen.contains("$11.75"))
    }

    @Test
    fun quantityKeyedWithTheMultiplyKeyMultipliesTheLine() {
        val pos = PosRun.sell()
        // "3" then "x" sets the quantity for the next item: three Coffee at 2.50 make 7.50.
        PosRun.tap("3")
        PosRun.tap("x")
        PosRun.tap("Coffee")
        assertEquals(3, pos.ticket.items[0].getInt("quantity"))
        assertEquals(7.50, pos.ticket.getDouble("total"), 0.001)
        assertTrue(PosRun.screen().contains("$7.50"))
    }

    @Test
    fun keyedCodeIsSoldAndClearAndDeleteEditTheInput() {
        val pos = PosRun.sell()
        "1009".forEach { PosRun.tap(it.toString()) }
        // Del drops the last digit of 1009 and leaves 100; Clear then empties the input.
        PosRun.tap("Del")
        assertEquals("100", pos.input.string)
        PosRun.tap("Clear")
        assertEquals("", pos.input.string)
        "2x100002".forEach { PosRun.tap(if (it == 'x') "x" else it.toString()) }
        PosRun.tap("Enter")
        // "2x" before the code sets quantity 2, and code 100002 sells Fries; the line is polled
        // for because it can appear only after the looper runs.
        PosRun.waitFor("keyed sale") { pos.ticket.hasItems() }
        assertEquals("Fries", pos.ticket.items[0].getString("item_desc"))
        assertEquals(2, pos.ticket.items[0].getInt("quantity"))
    }

    @Test
    fun unknownCodeLeadsToCreatingTheItemAndSellingIt() {
        val pos = PosRun.sell()
        "777".forEach { PosRun.tap(it.toString()) }
        PosRun.tap("Enter")
        PosRun.waitFor("confirm") { DialogControl.showing }
        // Enter on the confirm dialog accepts creating the unknown item.
        PosRun.tap("Enter")
        PosRun.waitFor("item editor") { pos.keyboardView.isShown }
        pos.findViewById<EditText>(R.id.item_edit_desc).setText("Mug")
        // The price is keyed as 499 and sold as 4.99, read in cents like the keypad.
        pos.findViewById<EditText>(R.id.item_edit_price).setText("499")
        PosRun.tap(R.id.edit_complete)
        PosRun.waitFor("new item sold") { pos.ticket.hasItems() }
        assertEquals("Mug", pos.ticket.items[0].getString("item_desc"))
        assertEquals(4.99, pos.ticket.getDouble("total"), 0.001)
    }
}
