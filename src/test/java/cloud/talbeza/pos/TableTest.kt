/*
 * Checks pay-at-the-table under Robolectric through PosRun. In the first test a register transfers
 * its ticket: the test decodes the QR bitmap and types that code into a table device as key
 * events. The other tests give a table the code from serve, which opens a one-connection loopback
 * socket that writes a ticket JSON line. table() and tipScreen() bring a device with the Table
 * config to its ticket screen and then its tip screen. The socket field keeps the last served
 * socket so stop() can close it after each test, and receipt() and idle() read results and wait
 * for them.
 */
package cloud.talbeza.pos

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.ImageView

import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.PosObj

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.net.InetAddress
import java.net.ServerSocket
import java.util.Locale

/**
 * Pay at the table: a register sends its ticket (QR code of {ip, port}, served once), a table
 * device scans it, tips and pays it by card through the default payment device.
 */
@RunWith(RobolectricTestRunner::class)
class TableTest {
    /**
     * Holds the most recent socket from serve, or null if serve has not run. Closing it in stop
     * also makes a pending accept in serve's thread throw, and runCatching swallows that.
     */
    private var socket: ServerSocket? = null

    @After
    fun stop() {
        socket?.close()
        PosRun.stop()
    }

    @Test
    fun ticketSentFromARegisterIsReceivedAndShownAtTheTable() {
        val register = PosRun.sell()
        PosRun.tap("Burger")
        PosRun.tap("Fries")
        // The register's ticket object is kept so that the last check can use identity (!==) to
        // see that the register replaced it.
        val sent = register.ticket
        PosRun.tap("More")
        PosRun.tap("Transfer")
        // PosRun.qr decodes the shown bitmap to the JSON text. The ip must be loopback because
        // this same machine serves the ticket.
        val qr = PosRun.qr((register.findViewById<ImageView>(R.id.qr_image).drawable as BitmapDrawable).bitmap)
        assertEquals("127.0.0.1", PosObj(qr).getString("ip"))

        Local.clear("pos_no")   // the same machine, now a second device: the table
        val table = table()
        // the table's keyboard-wedge scanner reads the code
        for (e in KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(qr.toCharArray())) table.dispatchKeyEvent(e)
        // Enter ends the code, as a wedge scanner does after the characters.
        table.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        PosRun.waitFor("ticket at the table") { receipt().contains("Fries") }
        // 8.5 + 3.25 = 11.75, so the table holds both register items. A matching uuid shows that
        // the ticket kept its identity across the transfer.
        assertEquals(11.75, table.ticket.getDouble("total"), 0.001)
        assertEquals(sent.getString("uuid"), table.ticket.getString("uuid"))
        assertTrue(receipt().contains("$11.75"))
        PosRun.waitFor("register moves on") { register.ticket !== sent && register.ticket.items.isEmpty() }
    }

    @Test
    fun tableTipsFifteenPercentPaysByCardAndShowsTheReceipt() {
        val table = tipScreen()
        // A 15% tip on 11.75 is 1.7625, which rounds to 1.76, and 11.75 + 1.76 = 13.51.
        PosRun.tap("15%")
        assertTrue(PosRun.screen().contains("$13.51"))
        PosRun.tap(R.id.table_pay_pay)
        PosRun.tap(R.id.table_pay_auth_credit)
        PosRun.waitFor("card approval") { table.ticket.tenders.isNotEmpty() }

        val paid = table.ticket
        // State 1 is also what a cash-completed ticket shows in TenderTest, while an open ticket
        // stays at 0.
        assertEquals(1, paid.getInt("state"))
        // The tip is rung as an item with sku MP00000 and the rounded 1.76.
        assertEquals(1.76, paid.items.single { it.getString("sku") == "MP00000" }.getDouble("amount"), 0.001)
        // Reads the tender straight from the database, with the ticket id bound as a string
        // argument.
        val tender = DbResult("select * from ticket_tenders where ticket_id = ?", arrayOf(paid.getInt("id").toString()))
        assertTrue(tender.fetchRow())
        assertEquals(13.51, tender.row().getDouble("amount"), 0.001)
        assertEquals("credit", tender.row().getString("sub_tender_type"))
        assertTrue(tender.row()["data_capture"].getString("approval_code").isNotEmpty())
        assertTrue(receipt().contains("Tip"))
        assertTrue(receipt().contains("$13.51"))
    }

    @Test
    fun tipsAreReckonedUnderALocaleWithADecimalComma() {
        val locale = Locale.getDefault()
        // Germany writes decimals with a comma. The finally block restores the old default so
        // later tests in the same JVM are not reckoned under it.
        Locale.setDefault(Locale.GERMANY)
        try {
            tipScreen()
            PosRun.tap("15%")
            assertTrue(PosRun.screen().contains("$13.51"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aTicketCancelledBeforeContinuingIsNotPaid() {
        val table = table()
        // Passes the code from serve to the table with message 112. The ticket is then served over
        // the socket, and its arrival is seen when Fries appears on the receipt.
        table.sendMessage(112, serve(TICKET))
        PosRun.waitFor("ticket at the table") { receipt().contains("Fries") }
        PosRun.tap(R.id.table_pay_cancel)
        PosRun.tap(R.id.table_pay_continue)
        // With no tip controls on screen, the cancelled ticket never reached the tip step.
        assertNull(table.findViewById(R.id.table_pay_tip_controls))
    }

    @Test
    fun cancelledPaymentReturnsToTheTicketAndALateApprovalIsDropped() {
        val table = tipScreen()
        PosRun.tap(R.id.table_pay_pay)
        PosRun.tap(R.id.table_pay_auth_credit)
        PosRun.tap(R.id.table_pay_auth_clear)
        assertTrue(receipt().contains("Fries"))
        idle(8000)   // the default device answers after 5-7 s
        // Eight seconds is past the device's latest answer, so an approval that arrived after the
        // clear would have added a tender by now.
        assertTrue(table.ticket.tenders.isEmpty())
        assertEquals(0, table.ticket.getInt("state"))
        PosRun.tap(R.id.table_pay_continue)
        assertNotNull(table.findViewById(R.id.table_pay_tip_controls))
    }

    /**
     * Launches the app, registers it with the Table config, logs in and waits for the POS state.
     */
    private fun table(): Pos {
        val table = PosRun.launch()
        PosRun.register(config = "Table")
        PosRun.login()
        PosRun.waitFor("table screen") { table.state == PosState.POS }
        return table
    }

    /** A table device that has scanned TICKET and gone on to its tip screen. */
    private fun tipScreen(): Pos {
        val table = table()
        table.sendMessage(112, serve(TICKET))
        PosRun.waitFor("ticket at the table") { receipt().contains("Fries") }
        PosRun.tap(R.id.table_pay_continue)
        return table
    }

    /** Serves the ticket once from a plain socket, as a register would; the scanned code. */
    private fun serve(json: String): String {
        // Port 0 takes any free port, and the backlog of 1 with a loopback bind serves only this
        // machine.
        val s = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        socket = s
        // Accepts one connection, writes the JSON followed by a newline and closes the connection.
        Thread { runCatching { s.accept().use { it.getOutputStream().write("$json\n".toByteArray()) } } }.start()
        return """{"ip":"127.0.0.1","port":${s.localPort}}"""
    }

    /**
     * Gives an empty string before any page is loaded, so contains checks fail and waitFor
     * retries.
     */
    private fun receipt(): String =
        shadowOf(Pos.app.findViewById<WebView>(R.id.table_pay_receipt)).lastLoadData?.data ?: ""

    /**
     * Each pass runs the main looper's queued work, then sleeps 20 ms of real time so replies
     * posted by other threads can arrive. For 8000 ms that is at most about 400 passes.
     */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Two items that total 11.75, with no tenders yet.
     */
    companion object {
        const val TICKET = """{"ticket_no": 42, "uuid": "table-test", "tenders": [], "items": [
            {"item_id": 1, "sku": "100001", "item_desc": "Burger", "department_id": 1, "quantity": 1, "amount": 8.5},
            {"item_id": 2, "sku": "100002", "item_desc": "Fries", "department_id": 1, "quantity": 1, "amount": 3.25}]}"""
    }
}
