package cloud.talbeza.pos.views

import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.PosRun
import cloud.talbeza.pos.PosState
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.PosObj
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InventoryDeptTest {
    @After
    fun stop() = PosRun.stop()

    /** Lets the screen lay out (the list shows its rows then). */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun department(name: String) {
        val spinner = Pos.app.findViewById<Spinner>(R.id.inv_departments)
        // first throws if no spinner entry equals the name.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == name })
        frames()
    }

    /** The Department Count screen with Fries picked for counting. */
    private fun countFries() {
        PosRun.sell(config = "Department Count")
        frames()
        department("Food")
        PosRun.tap("Fries")
        frames()
    }

    @Test
    fun departmentCountIsSentAndKeptInTheSessionAcrossARestart() {
        countFries()
        PosRun.tap("4")
        PosRun.tap("2")
        PosRun.tap(R.id.number_enter)
        PosRun.waitFor("count at the back office") { PosRun.server!!.inventoryCount(1, 2) == 42 }

        // A new activity acts as a restart, and its Fries row must show 42 again from the kept
        // session.
        val pos = Robolectric.buildActivity(Pos::class.java).setup().get()
        PosRun.login()
        PosRun.waitFor("POS screen") { pos.state == PosState.POS }
        frames()
        department("Food")
        assertTrue(PosRun.screen(), PosRun.screen().contains("Fries\n42"))
    }

    @Test
    fun clearingTheSessionDropsItsCountsAndLogoutLeavesForTheLoginScreen() {
        PosRun.sell(config = "Department Count")
        frames()
        department("Drinks")
        PosRun.tap("Tea")
        frames()
        PosRun.tap("5")
        PosRun.tap(R.id.number_enter)
        frames()
        // The session JSON holds, per department, an items list whose entries carry item_desc and
        // count.
        val drinks = PosObj(Local.getString("inventory_session", "{}")).get("Drinks")
        assertEquals(5, drinks.getList("items").first { it.getString("item_desc") == "Tea" }.getInt("count"))

        PosRun.tap(R.id.inv_show_settings)
        frames()
        PosRun.tap(R.id.inv_clear_session)
        frames()
        assertFalse(Local.has("inventory_session"))
        department("Drinks")
        // After the session is cleared, Tea's count shows 0.
        assertTrue(PosRun.screen(), PosRun.screen().contains("Tea\n0"))

        PosRun.tap(R.id.inv_show_settings)
        frames()
        PosRun.tap(R.id.inv_logout)
        assertEquals(PosState.Logout, Pos.app.state)
        assertEquals(null, Pos.app.employee)
    }

    @Test
    fun aCountTheBackOfficeDoesNotTakeIsShown() {
        countFries()
        PosRun.tap("4")
        // PosRun.stop runs before Enter, and the test then expects the network_error text in the
        // current-item field.
        PosRun.stop()
        PosRun.tap(R.id.number_enter)
        PosRun.waitFor("the failed update shown") {
            Pos.app.findViewById<TextView>(R.id.inv_curr_item).text.toString() == Pos.app.getString("network_error") }
    }
}
