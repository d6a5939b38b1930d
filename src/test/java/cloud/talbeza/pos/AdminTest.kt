/*
 * Robolectric tests that drive the admin actions with PosRun taps and check the database and app
 * state each action leaves behind. Every test starts with PosRun.sell and ends with PosRun.stop.
 * count and value run raw SQL to read a row count or a column aliased v, and relogin waits through
 * the login screen back to the POS screen after actions that end the session.
 */
package cloud.talbeza.pos

import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.views.DialogControl

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdminTest {
    @After
    fun stop() = PosRun.stop()

    /**
     * Reads the single row of a count(*) aliased n; fetchRow has to run before row().
     */
    private fun count(table: String): Int = DbResult("select count(*) n from $table").let { it.fetchRow(); it.row().getInt("n") }

    /**
     * The query must name its result column v, for example "select item_desc v from items".
     */
    private fun value(sql: String): String = DbResult(sql).let { it.fetchRow(); it.row().getString("v") }

    private fun admin() {
        PosRun.tap("More")
        PosRun.tap("Admin")
    }

    /**
     * Waits for the Login state first, so the login is not tried before the app has left the POS
     * screen.
     */
    private fun relogin(pos: Pos) {
        PosRun.waitFor("login screen") { pos.state == PosState.Login }
        PosRun.login()
        PosRun.waitFor("POS screen") { pos.state == PosState.POS }
    }

    @Test
    fun salesAreClearedAndWiped() {
        val pos = PosRun.sell()
        PosRun.tap("Burger")
        admin()
        PosRun.tap("Settle")    // refused while the ticket has items
        assertEquals(PosState.POS, pos.state)
        assertEquals(1, pos.ticket.items.size)
        PosRun.tap("Back")
        PosRun.tap("Cash")
        // Once cash pays the ticket, tickets and ticket_tenders both hold rows, which gives Clear
        // Sales something to remove.
        assertTrue(count("tickets") > 0 && count("ticket_tenders") > 0)

        admin()
        PosRun.tap("Clear Sales")
        // The four counts are summed, so a single row left in any of the tables fails the check.
        assertEquals(0, count("tickets") + count("ticket_items") + count("ticket_tenders") + count("pos_updates"))
        relogin(pos)

        PosRun.tap("Salad")
        // Changing an item's description lets the test see that the item data came back after Wipe
        // Tickets and relogin.
        DB.exec("update items set item_desc = ? where sku = ?", arrayOf<Any>("stale", "100003"))
        admin()
        PosRun.tap("Wipe Tickets")
        assertEquals(0, count("tickets") + count("ticket_items"))
        relogin(pos)
        assertEquals("Salad", value("select item_desc v from items where sku = '100003'"))    // downloaded again
    }

    @Test
    fun reloadConfigDownloadsAgainOnlyOnceConfirmed() {
        val pos = PosRun.sell()
        // Replacing the welcome text in the stored config makes a fresh download visible: the text
        // comes back only if the config is fetched again.
        DB.exec("update pos_configs set config = replace(config, ?, ?)", arrayOf<Any>("Welcome to Main Street", "stale"))
        val config = "select config v from pos_configs"
        admin()
        PosRun.tap("Reload Config")
        assertTrue(DialogControl.showing)
        DialogControl.dialogView.swipeRight()    // declined
        assertFalse(DialogControl.showing)
        assertEquals(PosState.POS, pos.state)
        // A declined reload leaves the changed config in place.
        assertTrue(value(config).contains("stale"))

        PosRun.tap("Reload Config")
        PosRun.tap(pos.getString("accept"))
        relogin(pos)
        assertTrue(value(config).contains("Welcome to Main Street"))    // downloaded again
    }

    @Test
    fun sessionControls() {
        val pos = PosRun.sell()
        // A printer is stored first so that Reset Printer has something to remove.
        Local.put("receipt_printer", "kitchen")
        admin()
        PosRun.tap("Settle")    // an empty ticket: allowed
        PosRun.tap("Reset Printer")
        assertFalse(Local.has("receipt_printer"))

        PosRun.tap("Log Out")
        assertEquals(PosState.Logout, pos.state)
        assertNull(pos.employee)
        PosRun.login()
        PosRun.waitFor("POS screen") { pos.state == PosState.POS }

        admin()
        PosRun.tap("Restart")
        relogin(pos)
        admin()
        PosRun.tap("Exit")
        // Exit finishes the activity.
        assertTrue(pos.isFinishing)
    }
}
