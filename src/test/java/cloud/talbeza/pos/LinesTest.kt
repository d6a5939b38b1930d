/*
 * Every test starts from the logged-in POS screen that PosRun.sell returns and works through the
 * More page. Results are read back from pos.ticket, from the ticket_item_addons rows of the
 * ticket's first line, and from the visible screen text. Before each test the department modifier
 * cache is emptied, and After stops the server. The keypad helper finds keys by text while
 * skipping ticket lines and the on-screen keyboard. The tap and modifier helpers click the nearest
 * clickable ancestor and drive the picker one row at a time.
 */
package cloud.talbeza.pos

import android.view.View
import android.widget.TextView

import cloud.talbeza.pos.controls.ItemModifiers
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.models.TicketItemAddonModel
import cloud.talbeza.pos.receipts.ReceiptBuilder
import cloud.talbeza.pos.receipts.ReceiptType
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.KeyboardView
import cloud.talbeza.pos.views.TicketContentView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing ticket lines from the menu's second page: modifiers, notes, removing them, repeating the
 * order and the special items (gift card, due date, paid in).
 */
@RunWith(RobolectricTestRunner::class)
class LinesTest {
    /**
     * Set again before each test from PosRun.sell.
     */
    lateinit var pos: Pos

    @Before
    fun start() {
        // the modifier lists are cached per department for the life of the process
        ItemModifiers.modDepartments.clear()
        pos = PosRun.sell()
    }

    @After
    fun stop() = PosRun.stop()

    /**
     * Walks up the parent chain and returns true at the first ancestor that is an instance of cls,
     * or false after the root.
     */
    private fun inside(v: View, cls: Class<*>): Boolean {
        var p = v.parent
        while (p != null) {
            if (cls.isInstance(p)) return true
            p = p.parent
        }
        return false
    }

    /** A key of the register's keypad (not a ticket line or the on-screen keyboard showing the same text). */
    private fun keypad(vararg keys: String) = keys.forEach { k ->
        PosRun.views().last { it is TextView && PosRun.shown(it) && it.text.toString() == k &&
            !inside(it, TicketContentView::class.java) && !inside(it, KeyboardView::class.java) }.let { tap(it) }
    }

    /**
     * Climbs to the nearest ancestor with a click listener and throws if there is none, instead of
     * clicking the view itself; waitFor with an always-true condition just idles the main looper
     * once.
     */
    private fun tap(v: View) {
        var target: View? = v
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        PosRun.waitFor("idle") { true }
    }

    /** Taps a button of the modifier picker's row that shows this modifier. */
    private fun modifier(name: String, button: Int) {
        // The row is found by its description label, and that label's parent holds the add, sub
        // and clear buttons for the same modifier.
        val desc = PosRun.views().first { it.id == R.id.modifier_desc && (it as TextView).text.contains(name) }
        tap((desc.parent as View).findViewById(button))
    }

    /**
     * Returns the addon rows of one addon type, such as MODIFIER_ADD or MODIFIER_NOTES, for the
     * first ticket line.
     */
    private fun addons(type: Int): List<PosObj> {
        val rows = ArrayList<PosObj>()
        val result = DbResult("select * from ticket_item_addons where ticket_item_id = ? and addon_type = ?",
            arrayOf(pos.ticket.items[0].getString("id"), type.toString()))
        while (result.fetchRow()) rows.add(result.row())
        return rows
    }

    private fun note(text: String) {
        PosRun.tap("Note")
        // The keyboard's space key is labelled ␣, so each space is tapped as that label.
        text.forEach { PosRun.tap(if (it == ' ') "␣" else it.toString()) }
        PosRun.tap(R.id.edit_complete)
    }

    @Test
    fun twoModifiersArePickedForTheSelectedLineShownAndSaved() {
        PosRun.tap("Burger")
        PosRun.tap("More")
        PosRun.tap("Modifiers")
        modifier("Extra Cheese", R.id.modifier_add)
        // The label has two spaces between the name and the price.
        PosRun.tap("Bacon  $1.50")   // a tap on the name adds it too
        assertTrue(PosRun.screen().contains("+ Bacon  $1.50"))
        PosRun.tap(R.id.modifiers_complete)

        val screen = PosRun.screen()
        assertTrue(screen, screen.contains("+ Extra Cheese") && screen.contains("+ Bacon"))
        // Sorted because only which modifiers were saved matters here, not their row order.
        assertEquals(listOf("Bacon", "Extra Cheese"), addons(TicketItemAddonModel.MODIFIER_ADD).map { it.getString("addon_description") }.sorted())
        // Burger 8.50 plus Extra Cheese 0.75 plus Bacon 1.50 gives 10.75.
        assertEquals(8.50 + 0.75 + 1.50, pos.ticket.getDouble("total"), 0.001)

        // picking again replaces the line's modifiers: Bacon comes off the item, Cheese is unpicked
        PosRun.tap("Modifiers")
        modifier("Bacon", R.id.modifier_sub)
        modifier("Extra Cheese", R.id.modifier_clear)
        PosRun.tap(R.id.modifiers_complete)
        assertTrue(addons(TicketItemAddonModel.MODIFIER_ADD).isEmpty())
        assertEquals(listOf("Bacon"), addons(TicketItemAddonModel.MODIFIER_SUB).map { it.getString("addon_description") })
        assertTrue(PosRun.screen().contains("- Bacon"))
    }

    @Test
    fun anotherLineOfTheDepartmentOpensWithItsOwnModifiers() {
        PosRun.tap("Burger")
        PosRun.tap("More")
        PosRun.tap("Modifiers")
        modifier("Extra Cheese", R.id.modifier_add)
        PosRun.tap(R.id.modifiers_complete)
        PosRun.tap("Back")
        PosRun.tap("Fries")
        PosRun.tap("More")
        PosRun.tap("Modifiers")
        // The label starts with the bare name rather than a "+ " mark, so the Burger line's pick
        // does not show as picked for this line.
        val desc = PosRun.views().first { it.id == R.id.modifier_desc && (it as TextView).text.contains("Extra Cheese") }
        assertTrue((desc as TextView).text.startsWith("Extra Cheese"))
    }

    @Test
    fun modifiersNeedALineThatIsSelected() {
        PosRun.tap("More")
        PosRun.tap("Modifiers")
        // With no items on the ticket, Modifiers shows the invalid_operation message.
        assertTrue(PosRun.screen().contains(pos.getString("invalid_operation")))
        PosRun.tap("Back")
        PosRun.tap("Coffee")
        // The ticket has a line but none is selected, which gives the select_item message and no
        // picker with a Complete button.
        pos.select = -1
        PosRun.tap("More")
        PosRun.tap("Modifiers")
        assertTrue(PosRun.screen().contains(pos.getString("select_item")))
        assertFalse(PosRun.screen().contains("Complete"))
    }

    @Test
    fun aNoteIsTypedOnTheKeyboardShownSavedPrintedAndReplacesTheOldOne() {
        PosRun.tap("Burger")
        PosRun.tap("More")
        note("no salt")
        note("no onions")
        val screen = PosRun.screen()
        // The second note replaces the first, and notes are stored upper-cased.
        assertTrue(screen, screen.contains("NO ONIONS") && !screen.contains("NO SALT"))
        val notes = addons(TicketItemAddonModel.MODIFIER_NOTES)
        assertEquals(1, notes.size)
        // The note text sits inside the addon's addon_data_capture object.
        assertEquals("NO ONIONS", notes[0]["addon_data_capture"].getString("addon_text"))
        // a note shorter than the description column is on the receipt too
        val receipt = ReceiptBuilder.builder(ReceiptType.Default).build().text()
        assertTrue(receipt, receipt.contains("NO ONIONS"))
    }

    @Test
    fun inPortraitTheNoteIsTakenInADialog() {
        // Setting device_data's orienation to port makes Note open a dialog with a text field
        // instead of the on-screen keyboard.
        Config["device_data"].put("orienation", "port")
        PosRun.tap("Burger")
        PosRun.tap("More")
        PosRun.tap("Note")
        PosRun.type(R.id.addon_text, "well done")
        PosRun.tap(R.id.dialog_accept)
        assertEquals("WELL DONE", addons(TicketItemAddonModel.MODIFIER_NOTES)[0]["addon_data_capture"].getString("addon_text"))
        assertTrue(PosRun.screen().contains("WELL DONE"))
    }

    @Test
    fun removeAddonsTakesModifiersAndNoteOffTheSelectedLine() {
        PosRun.tap("Burger")
        PosRun.tap("More")
        PosRun.tap("Modifiers")
        modifier("Extra Cheese", R.id.modifier_add)
        modifier("Bacon", R.id.modifier_add)
        PosRun.tap(R.id.add_text)   // the picker's note button: modifiers saved, then the note
        note("rare")
        assertEquals(2, addons(TicketItemAddonModel.MODIFIER_ADD).size)

        PosRun.tap("Burger")        // the ticket line
        PosRun.tap("Remove Add-ons")
        val screen = PosRun.screen()
        assertFalse(screen, screen.contains("+ Extra Cheese") || screen.contains("+ Bacon") || screen.contains("RARE"))
        assertTrue(addons(TicketItemAddonModel.MODIFIER_ADD).isEmpty() && addons(TicketItemAddonModel.MODIFIER_NOTES).isEmpty())
        // Only the bare Burger price is left once the 0.75 and 1.50 modifiers are gone.
        assertEquals(8.50, pos.ticket.getDouble("total"), 0.001)
    }

    @Test
    fun repeatOrderAddsOneMoreOfEveryLine() {
        PosRun.tap("Burger")
        PosRun.tap("Fries")
        PosRun.tap("More")
        PosRun.tap("Repeat")
        // Each existing line goes from quantity 1 to 2; no new lines are added.
        assertEquals(listOf(2, 2), pos.ticket.items.map { it.getInt("quantity") })
        // 2 x (8.50 + 3.25) = 23.50, which is the total text checked next.
        assertEquals(2 * (8.50 + 3.25), pos.ticket.getDouble("total"), 0.001)
        assertTrue(PosRun.screen().contains("$23.50"))
    }

    @Test
    fun aGiftCardIsSoldForTheKeyedAmount() {
        PosRun.tap("More")
        PosRun.tap("Gift Card")
        keypad("Enter")              // nothing keyed: no line
        assertFalse(pos.ticket.hasItems())

        PosRun.tap("Gift Card")
        // "00" is a key of its own; keying 2, 5, 00 shows $25.00, so the keyed digits are read as
        // cents.
        keypad("2", "5", "00")
        assertTrue(PosRun.screen().contains("$25.00"))
        keypad("Enter")
        val line = pos.ticket.items.single()
        assertEquals("Gift Card", line.getString("item_desc"))
        assertEquals(25.00, line.getDouble("amount"), 0.001)
        assertEquals(25.00, pos.ticket.getDouble("total"), 0.001)
    }

    @Test
    fun aDueDateLineCarriesThePickedDay() {
        PosRun.tap("More")
        PosRun.tap("Due Date")
        val picked = PosRun.views().first { it.id == R.id.date_time_accept } as TextView
        val label = picked.text.toString()
        // The accept button shows the picked value in the form three letters, three letters, a day
        // number with a comma, then an hour followed by AM or PM.
        assertTrue(label, Regex("\\w{3} \\w{3} \\d+, \\d+[AP]M").matches(label))
        PosRun.tap(R.id.date_time_accept)
        // The line description is the due_date string, a space and that label, all upper-cased;
        // the screen check expects DUE in front of the label.
        assertEquals((pos.getString("due_date") + " " + label).uppercase(), pos.ticket.items.single().getString("item_desc"))
        assertTrue(PosRun.screen().contains("DUE " + label.uppercase()))
    }

    @Test
    fun paidInNeedsAKeyedAmountAndRecordsItAsALine() {
        PosRun.tap("More")
        PosRun.tap("Paid In")         // nothing keyed: nothing happens
        assertFalse(PosRun.screen().contains(pos.getString("enter_price")))

        // The amount is keyed once before Paid In and once more at its price prompt, followed by
        // Enter.
        keypad("4", "0", "00")
        PosRun.tap("Paid In")
        keypad("4", "0", "00", "Enter")
        val line = pos.ticket.items.single()
        assertEquals("Paid In", line.getString("item_desc"))
        // 4, 0 and 00 key 4000, which is read as 40.00.
        assertEquals(40.00, line.getDouble("amount"), 0.001)
    }
}
