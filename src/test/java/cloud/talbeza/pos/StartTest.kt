/*
 * Follows a fresh install from the Initial state through registering with BackOfficeServer,
 * downloading its data and logging a clerk in. It also checks that a wrong merchant password
 * leaves the app in Initial. Each test launches the server through PosRun, and After stops it.
 */
package cloud.talbeza.pos

import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.Local

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() = PosRun.stop()

    @Test
    fun freshInstallRegistersDownloadsAndLogsAClerkIn() {
        val pos = PosRun.launch()
        assertEquals(PosState.Initial, pos.state)
        PosRun.register()
        // Registering at the default location and config stores id 1 for each.
        assertEquals(1, pos.buID())
        assertEquals(1, pos.posConfigID())
        // A positive update_id and more than five items show that the download ran.
        assertTrue(Local.getInt("update_id", 0) > 0)
        val items = DbResult("select count(*) n from items")
        items.fetchRow()
        assertTrue(items.row().getInt("n") > 5)

        // A wrong pin keeps the state at Login and shows the invalid_login message.
        PosRun.login("1", "9999")
        assertEquals(PosState.Login, pos.state)
        assertTrue(PosRun.screen().contains(pos.getString("invalid_login")))

        PosRun.login("1", "1234")
        PosRun.waitFor("POS screen") { pos.state == PosState.POS }
        assertEquals("1", pos.employee?.getString("username"))
    }

    @Test
    fun wrongMerchantPasswordIsRefused() {
        val pos = PosRun.launch()
        PosRun.type(R.id.pos_username, "demo")
        PosRun.type(R.id.pos_password, "wrong")
        PosRun.tap(R.id.pos_register)
        PosRun.waitFor("refusal") { PosRun.screen().contains(pos.getString("invalid_login")) }
        assertEquals(PosState.Initial, pos.state)
    }
}
