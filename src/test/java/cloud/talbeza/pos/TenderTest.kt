/*
 * Checks tendering on a selling register through PosRun taps and screen text. Digits keyed before
 * a tender button give its amount in cents, so "2000" is $20.00. A tender that covers the total
 * completes the ticket, prints it to the "pos" log and starts a new one. A smaller tender leaves
 * the ticket open with the balance shown. External Card, Gift Certificate and Receipt show their
 * text on the screen and in the report WebView.
 */
package cloud.talbeza.pos

import android.webkit.WebView

import cloud.talbeza.pos.models.TicketModel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TenderTest {
    @After
    fun stop() = PosRun.stop()

    @Test
    fun cashOverTheTotalShowsChangeCompletesPrintsAndStartsANewTicket() {
        val pos = PosRun.sell()
        PosRun.tap("Burger")
        PosRun.tap("Fries")
        val id = pos.ticket.getInt("id")
        "2000".forEach { PosRun.tap(it.toString()) }
        PosRun.tap("Cash")

        assertTrue(PosRun.screen().contains(pos.getString("change_due")) && PosRun.screen().contains("$8.25"))
        assertFalse(pos.ticket.hasItems())
        // The ticket is reloaded from storage by its id, because pos.ticket is already the new
        // empty one.
        val done = TicketModel(id)
        assertEquals(1, done.getInt("state"))
        assertEquals(11.75, done.tenders[0].getDouble("amount"), 0.001)
        // The printed receipt is read back from the log lines tagged "pos".
        val printed = ShadowLog.getLogsForTag("pos").joinToString("\n") { it.msg }
        assertTrue(printed, printed.contains("Burger") && printed.contains("$11.75") && printed.contains("$20.00"))
        PosRun.waitFor("upload") { PosRun.server!!.tickets().isNotEmpty() }
    }

    @Test
    fun partialCheckLeavesTheBalanceDue() {
        val pos = PosRun.sell()
        PosRun.tap("Salad")
        "500".forEach { PosRun.tap(it.toString()) }
        PosRun.tap("Check")
        assertTrue(pos.ticket.hasItems())
        assertEquals(0, pos.ticket.getInt("state"))
        // A $1.75 balance after the $5.00 check means Salad rings at $6.75. State 0 keeps the
        // ticket open.
        assertTrue(PosRun.screen().contains(pos.getString("balance_due")) && PosRun.screen().contains("$1.75"))
        PosRun.tap("1")
        // After a further digit is keyed, the check line must still appear exactly once.
        assertEquals(1, PosRun.screen().lines().count { it == pos.getString("check") + " $5.00" })
    }

    @Test
    fun externalCardAndGiftCertificateShowTheirNamesOnTheTicketAndReceipt() {
        val pos = PosRun.sell()
        PosRun.tap("Burger")
        // Opens the other tender buttons.
        PosRun.tap("Tenders")
        "200".forEach { PosRun.tap(it.toString()) }
        PosRun.tap("External Card")
        "300".forEach { PosRun.tap(it.toString()) }
        PosRun.tap("Gift Certificate")
        val screen = PosRun.screen()
        assertTrue(screen, screen.lines().containsAll(listOf("External card $2.00", "Gift certificate $3.00")))
        PosRun.tap("Last Receipt")
        val html = shadowOf(pos.findViewById<WebView>(R.id.report_text)).lastLoadData.data
        assertTrue(html, html.contains("External card") && html.contains("Gift certificate"))
    }

    @Test
    fun printReceiptShowsTheReceiptText() {
        val pos = PosRun.sell()
        PosRun.tap("Tea")
        PosRun.tap("More")
        PosRun.tap("Receipt")
        val html = shadowOf(pos.findViewById<WebView>(R.id.report_text)).lastLoadData.data
        assertTrue(html, html.contains("Tea") && html.contains("$2.25"))
        assertFalse(html, Regex("%(?![0-9A-Fa-f]{2})").containsMatchIn(html))   // loadData takes the page url-encoded
        // The receipt text is also stored on the ticket as ticket_text.
        assertTrue(pos.ticket.getString("ticket_text").contains("Tea"))
    }
}
