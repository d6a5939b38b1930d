/*
 * Suspends a two-item ticket, starts a new one and recalls the first from Open Tabs. The first
 * test runs without a PosConnectServer; the second runs with one started on this machine.
 * suspendAndRecall carries the shared steps and, when posConnect is set, also waits for the server
 * to count the suspended ticket. After each test the app, the PosConnectServer and the back office
 * are stopped in that order.
 */
package cloud.talbeza.pos

import android.widget.TextView

import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.extensions.toDate

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import posconnect.PosConnectServer

import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class SuspendTest {
    /**
     * Stays null in the plain test and is set only where a server is started.
     */
    private var posConnect: PosConnectServer? = null

    @After
    fun stop() {
        // runCatching keeps a throwing app stop from skipping the two server stops that follow.
        runCatching { Pos.app.stop() }
        posConnect?.stop()
        PosRun.stop()
    }

    /** An empty list says so; a two-item ticket is suspended, a new one starts, Open Tabs lists it and a pick recalls it. */
    private fun suspendAndRecall(pos: Pos) {
        val none = pos.getString("no_suspended_tickets")
        PosRun.tap("More")
        PosRun.tap("Open Tabs")
        PosRun.waitFor("no tabs") { PosRun.screen().contains(none) }
        PosRun.tap("Back")
        PosRun.tap("Burger")
        PosRun.tap("Fries")
        val suspended = pos.ticket
        val total = suspended.getDouble("total")
        // Burger and Fries together come to more than 10.
        assertTrue(total > 10.0)
        // started at 12:42 (stored in 24-hour UTC), listed at that time, PM
        suspended.put("start_time", "2026-12-17 12:42:00")
        PosRun.tap("More")
        PosRun.tap("Suspend")
        // With a server, the suspend must reach it, where it counts as one suspended ticket.
        posConnect?.let { server -> PosRun.waitFor("suspended on POS Connect") { server.suspended() == 1 } }
        // Suspending swaps in a new, empty ticket with its own uuid.
        assertNotEquals(suspended.getString("uuid"), pos.ticket.getString("uuid"))
        assertEquals(0, pos.ticket.items.size)

        PosRun.tap("Open Tabs")
        PosRun.waitFor("open tabs") { PosRun.views().any { it.id == R.id.open_tab_no && PosRun.shown(it) } }
        assertEquals(SimpleDateFormat("h:mm a").format("2026-12-17 12:42:00".toDate()),
            (PosRun.views().first { it.id == R.id.open_tab_start } as TextView).text.toString())
        PosRun.tap(R.id.open_tab_no)
        // Tapping the tab number recalls it; the matching uuid, skus and total show it is the same
        // ticket.
        PosRun.waitFor("recalled ticket") { pos.ticket.items.size == 2 }
        assertEquals(suspended.getString("uuid"), pos.ticket.getString("uuid"))
        assertEquals(listOf("100001", "100002"), pos.ticket.items.map { it.getString("sku") })
        assertEquals(total, pos.ticket.getDouble("total"), 0.001)
        assertTrue(PosRun.screen(), PosRun.screen().contains("Burger"))
    }

    @Test
    fun suspendedTicketIsListedAndRecalled() {
        suspendAndRecall(PosRun.sell())
    }

    @Test
    fun suspendedTicketGoesThroughPosConnect() {
        posConnect = PosConnectServer.start()
        val pos = PosRun.sell("Harbor")
        // The test registers at Harbor, then waits until DeviceManager reports the server on the
        // loopback address.
        PosRun.waitFor("POS Connect server") { DeviceManager.posConnect?.ip?.startsWith("127.0.0.1:") == true }
        suspendAndRecall(pos)
        // recalled from the server, which no longer keeps it
        PosRun.waitFor("purged") { posConnect!!.suspended() == 0 }
        assertFalse(PosRun.screen().contains(pos.getString("no_suspended_tickets")))
        PosRun.tap("Open Tabs")
        // Opening the list again now shows the no_suspended_tickets message.
        PosRun.waitFor("no tabs") { PosRun.screen().contains(pos.getString("no_suspended_tickets")) }
        // a server gone away is not an empty list
        posConnect?.stop()
        PosRun.tap("Open Tabs")
        PosRun.waitFor("offline") { PosRun.screen().contains(pos.getString("pos_connect_offline")) }
    }
}
