/*
 * Drives the app's inventory screens under Robolectric the way a clerk would. Each test opens a
 * screen config with PosRun.sell, feeds barcodes through scan as key events, taps keys and
 * buttons, and reads the text views. What the app sends is checked on PosRun.server: single counts
 * through inventoryCount for business unit 1, and whole orders through orders. Anything that
 * crosses the network is awaited with PosRun.waitFor, while changes that stay on the screen are
 * asserted right after the tap. PosRun.stop runs after every test, and the failed-update helper
 * calls it before the update is sent.
 */
package cloud.talbeza.pos.views

import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.PosRun
import cloud.talbeza.pos.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InventoryScanTest {
    @After
    fun stop() = PosRun.stop()

    private fun text(id: Int) = Pos.app.findViewById<TextView>(id).text.toString()

    /** Keys a code into the keyboard-wedge scanner, a second after the last scan (the screens drop quicker repeats). */
    private fun scan(code: String) {
        Thread.sleep(1100)
        // Each character becomes the key code of its digit, so '7' gives KEYCODE_0 + 7, which is
        // KEYCODE_7; codes passed here must therefore be digits only.
        for (c in code) Pos.app.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')))
        // Enter ends the code, as a keyboard-wedge scanner does after its digits.
        Pos.app.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // Runs the main looper 500 ms ahead so the work the keys posted is done before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun scannedItemsShowTheirOnHandCountAndTheNewCountsAreSent() {
        PosRun.sell(config = "Count")
        // Burger is item 1, as the inventoryCount(1, 1) check below shows. Its on-hand count comes
        // from the server, so the test waits for it.
        scan("100001")
        assertEquals("Burger", text(R.id.item_desc))
        PosRun.waitFor("on-hand count") { text(R.id.inv_count) == "24" }
        PosRun.tap(R.id.inv_up_12pk)
        PosRun.tap(R.id.inv_up_single)
        // 24 on hand, plus a 12-pack, plus a single gives 37, the count that Update posts.
        PosRun.tap(R.id.inv_update)
        PosRun.waitFor("Burger's count sent") { PosRun.server!!.inventoryCount(1, 1) == 37 }

        scan("100002")
        PosRun.waitFor("on-hand count") { text(R.id.inv_count) == "40" }
        // Fries start at 40, and taking off a 6-pack leaves 34.
        PosRun.tap(R.id.inv_down_6pk)
        PosRun.tap(R.id.inv_update)
        PosRun.waitFor("Fries' count sent") { PosRun.server!!.inventoryCount(1, 2) == 34 }

        // The screen now shows 37, not the 24 it first showed, so it reads the count that was
        // posted.
        scan("100001")
        PosRun.waitFor("the count sent, answered back") { text(R.id.inv_count) == "37" }
    }

    @Test
    fun theDownButtonsTakeACountToZero() {
        PosRun.sell(config = "Count")
        scan("100001")
        PosRun.waitFor("on-hand count") { text(R.id.inv_count) == "24" }
        // 24 less two 12-packs is exactly 0. The change stays on the screen, so it is checked
        // without waiting.
        PosRun.tap(R.id.inv_down_12pk)
        PosRun.tap(R.id.inv_down_12pk)
        assertEquals("0", text(R.id.inv_count))
    }

    @Test
    fun anUnknownCodeIsReportedAndCountsNothing() {
        PosRun.sell(config = "Scan Count")
        // An unknown code still fills the SKU field. The up key then leaves the count at 0, and
        // Update posts nothing, so no count exists under item id 0.
        scan("999999")
        assertEquals("999999", text(R.id.inv_sku))
        assertEquals(Pos.app.getString("item_not_found"), text(R.id.item_desc))
        PosRun.tap(R.id.inv_up_12pk)
        assertEquals("0", text(R.id.inv_count))
        PosRun.tap(R.id.inv_update)
        assertEquals(null, PosRun.server!!.inventoryCount(1, 0))
    }

    @Test
    fun packageCountsAddUpAndDeleteTakesOffTheLastPackage() {
        PosRun.sell(config = "Order Scan")
        scan("200001")
        assertEquals("Coffee", text(R.id.order_item_desc))
        // Package keys add up to 24 + 12 + 1 = 37. Delete then takes off the last one keyed, the
        // 1, which leaves 36.
        PosRun.tap("24")
        PosRun.tap("12")
        PosRun.tap("1")
        assertEquals("37", text(R.id.order_item_quantity))
        PosRun.tap(R.id.inventory_del)
        assertEquals("36", text(R.id.order_item_quantity))
        scan("999")
        assertEquals(Pos.app.getString("item_not_found") + " 999", text(R.id.order_item_desc))
    }

    @Test
    fun enterStartsTheNextItemsPackagesFromZero() {
        PosRun.sell(config = "Order Scan")
        scan("200001")
        PosRun.tap("24")
        // After Enter, the next item's packages start from zero, so the 6 shows as 6 rather than
        // 24 + 6 = 30.
        PosRun.tap(R.id.inventory_enter)
        scan("200002")
        PosRun.tap("6")
        assertEquals("6", text(R.id.order_item_quantity))
        // the same item scanned again after Enter takes package keys again
        PosRun.tap(R.id.inventory_enter)
        scan("200002")
        PosRun.tap("12")
        assertEquals("12", text(R.id.order_item_quantity))
    }

    /** With the back office gone, an update is shown as not sent instead of the form just clearing. */
    private fun aFailedUpdateIsShown(desc: Int, update: () -> Unit) {
        PosRun.stop()
        update()
        // The error text goes into the description view passed in. That is item_desc on the count
        // screens and inv_item_desc on the inventory screen.
        PosRun.waitFor("the failed update shown") { text(desc) == Pos.app.getString("network_error") }
    }

    /** Burger scanned on a count screen with an update button (Count, Scan Count), then updated with the back office gone. */
    private fun aScannedCountIsNotTaken(config: String) {
        PosRun.sell(config = config)
        scan("100001")
        PosRun.waitFor("on-hand count") { text(R.id.inv_count) == "24" }
        aFailedUpdateIsShown(R.id.item_desc) { PosRun.tap(R.id.inv_update) }
    }

    @Test
    fun aCountTheBackOfficeDoesNotTakeIsShown() = aScannedCountIsNotTaken("Count")

    @Test
    fun aScanCountTheBackOfficeDoesNotTakeIsShown() = aScannedCountIsNotTaken("Scan Count")

    @Test
    fun aKeyedCountTheBackOfficeDoesNotTakeIsShown() {
        PosRun.sell(config = "Inventory")
        PosRun.tap(Pos.app.getString("inv_count"))
        scan("200002")
        PosRun.tap("1")
        aFailedUpdateIsShown(R.id.inv_item_desc) { PosRun.tap(R.id.number_enter) }
    }

    @Test
    fun aCountKeyedOnTheInventoryScreenIsSent() {
        PosRun.sell(config = "Inventory")
        PosRun.tap(Pos.app.getString("inv_count"))
        scan("200002")
        assertEquals("Tea", text(R.id.inv_item_desc))
        PosRun.tap("1")
        // The digits 1 and 8 build the count 18, which number_enter sends for Tea, item 5. The
        // counter then goes back to 0.
        PosRun.tap("8")
        PosRun.tap(R.id.number_enter)
        PosRun.waitFor("Tea's count sent") { PosRun.server!!.inventoryCount(1, 5) == 18 }
        assertEquals("0", text(R.id.inv_count))
    }

    @Test
    fun anOrderOfTwoItemsWithAPackageCountIsSent() {
        PosRun.sell(config = "Inventory")
        PosRun.tap(Pos.app.getString("order_start"))
        scan("100001")
        PosRun.tap("3")
        PosRun.tap(R.id.number_enter)
        assertEquals("3", text(R.id.inv_curr_item))
        scan("100002")
        PosRun.tap(Pos.app.getString("package_keys"))
        PosRun.tap("24")
        PosRun.tap("6")
        // Package keys after a keyed count add to the shown total: 24 + 6 = 30 for Fries.
        assertEquals("30", text(R.id.inv_curr_item))
        PosRun.tap(R.id.inv_order_controls)
        PosRun.tap(R.id.order_send)
        PosRun.waitFor("order at the back office") { PosRun.server!!.orders().size == 1 }
        val order = PosRun.server!!.orders()[0].getJSONArray("order")
        assertEquals(2, order.length())
        // Lines are mapped by sku, so the checks do not rely on the order the lines were sent in.
        val lines = (0 until order.length()).associate { order.getJSONObject(it).getString("sku") to order.getJSONObject(it) }
        assertEquals(3, lines["100001"]!!.getInt("count"))
        // Fries are sent as two packages in tap order, so the first one is the 24-pack.
        assertEquals(2, lines["100002"]!!.getJSONArray("pkgs").length())
        assertEquals(24, lines["100002"]!!.getJSONArray("pkgs").getJSONObject(0).getInt("pkg_count"))
        PosRun.waitFor("back on the inventory home") { PosRun.screen().contains(Pos.app.getString("order_start")) }
    }

    @Test
    fun orderKeysBeforeAnItemDoNothingAndAPackageAfterANumberCountIsKept() {
        PosRun.sell(config = "Inventory")
        PosRun.tap(Pos.app.getString("order_start"))
        // With no item scanned yet, enter and delete change nothing, as the single order line sent
        // later shows.
        PosRun.tap(R.id.number_enter)
        PosRun.tap(R.id.number_del)
        scan("100002")
        PosRun.tap("2")
        PosRun.tap(R.id.number_enter)
        PosRun.tap(Pos.app.getString("package_keys"))
        PosRun.tap("24")
        // The screen shows only the package total, 24. The sent line still keeps the count 2
        // entered earlier, next to the 24 package.
        assertEquals("24", text(R.id.inv_curr_item))
        PosRun.tap(R.id.inv_order_controls)
        PosRun.tap(R.id.order_send)
        PosRun.waitFor("order at the back office") { PosRun.server!!.orders().size == 1 }
        val line = PosRun.server!!.orders()[0].getJSONArray("order").getJSONObject(0)
        assertEquals(2, line.getInt("count"))
        assertEquals(24, line.getJSONArray("pkgs").getJSONObject(0).getInt("pkg_count"))
    }
}
