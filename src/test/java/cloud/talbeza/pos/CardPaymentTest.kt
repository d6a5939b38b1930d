/*
 * Robolectric tests that pay a one-burger ticket with card tenders on several payment devices and
 * check the tender, the ticket state and the screen. sell optionally swaps the configured payment
 * device and waits until it is online; pay records the ticket's id and total before tapping a
 * tender and accepting its dialog. A payment counts as finished when Pos.app.ticket gets a new id;
 * approved then reloads the old ticket by that id, and declined checks that the open ticket is
 * unchanged. The device outcomes are set through the static Terminal and the DejavooServer host.
 */
package cloud.talbeza.pos

import android.os.Looper

import cloud.talbeza.pos.controls.Control
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.devices.DeviceStatus
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.models.TicketTenderModel
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency

import com.pax.poslinksemiintegration.Terminal

import dejavoo.DejavooServer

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
class CardPaymentTest {
    /**
     * Started only by the Dejavoo tests and stopped after each test.
     */
    var host: DejavooServer? = null
    /** The ticket being paid. */
    var paying = 0

    @After
    fun stop() {
        // Terminal's outcome and card timeout are static, so they are reset here to keep a decline
        // or a short timeout from carrying into the next test.
        host?.stop()
        Terminal.outcome = Terminal.Outcome.APPROVE
        Terminal.cardTimeoutMs = 60_000
        PosRun.stop()
    }

    /** Logged in with the payment device the config names (the stand-in's config has DefaultPayment). */
    private fun sell(payment: String? = null, params: PosObj = PosObj()): Pos {
        val pos = PosRun.sell()
        if (payment != null) {
            // Overrides the payment device in the loaded config and then restarts the devices so
            // the new one is used.
            Config["devices"].put("payment", payment).put("payment_params", params)
            DeviceManager.start()
        }
        // Waits until the payment device reports OnLine, so the taps below cannot race its start.
        PosRun.waitFor("payment device") { DeviceManager.payment?.deviceStatus() == DeviceStatus.OnLine }
        // Puts one item on the ticket, then taps More before any tender button is tapped.
        PosRun.tap("Burger")
        PosRun.tap("More")
        return pos
    }

    /** Taps the tender's button and accepts its dialog; the ticket's total. */
    private fun pay(pos: Pos, button: String): Double {
        // The id is saved before paying because a finished ticket is replaced by one with another
        // id; approved and the tests compare against it.
        paying = pos.ticket.getInt("id")
        val total = pos.ticket.getDouble("total")
        PosRun.tap(button)
        PosRun.tap(pos.getString("accept"))
        return total
    }

    private fun approved(pos: Pos, total: Double): TicketTenderModel {
        val id = paying
        // Completion is detected only by the ticket id changing.
        PosRun.waitFor("approval") { pos.ticket.getInt("id") != id }
        // The finished ticket is reloaded by its saved id, since the screen has moved on; it must
        // be in state 1 with one credit tender for the whole total.
        val done = TicketModel(id)
        assertEquals(1, done.getInt("state"))
        assertEquals(1, done.tenders.size)
        val tender = done.tenders[0]
        assertEquals(total, tender.getDouble("amount"), 0.001)
        assertEquals("credit", tender.getString("sub_tender_type"))
        return tender
    }

    /** The failure on screen; no tender, and the ticket's total still due. */
    private fun declined(pos: Pos, total: Double, text: String) {
        PosRun.waitFor("decline") { PosRun.screen().contains(text) }
        // A failed payment leaves the ticket open in state 0, with its items and no tender, and
        // the total still shown on screen.
        assertTrue(pos.ticket.hasItems() && pos.ticket.tenders.isEmpty())
        assertEquals(0, pos.ticket.getInt("state"))
        assertTrue(PosRun.screen().contains(currency(total)))
    }

    @Test
    fun demoDeviceApprovesACardTenderAndCompletesTheTicket() {
        val pos = sell()
        val total = pay(pos, "Card")
        // Checked between accepting and approval, while the device is still answering.
        assertTrue(PosRun.screen().contains(pos.getString("authorizing")))
        val card = approved(pos, total)["data_capture"]
        // The stored card_number is exactly four digits.
        assertTrue(card.getString("card_number").matches(Regex("\\d{4}")))
        assertEquals(6, card.getString("approval_code").length)
    }

    @Test
    fun theCardDialogShowsTheBalanceDueAndNoChange() {
        val pos = sell()
        PosRun.tap("Card")
        assertTrue(PosRun.screen().contains(pos.getString("balance_due")))
        assertFalse(PosRun.screen().contains(pos.getString("change_due")))
    }

    @Test
    fun anAnswerArrivingAfterTheClerkCancelledIsDropped() {
        val pos = sell()
        // Cancels right after accepting, then sleeps 7.5 s of real time and drains the main looper
        // so that any late answer would be handled; the ticket must keep the same id and have no
        // tender.
        pay(pos, "Card")
        PosRun.tap(pos.getString("cancel"))
        Thread.sleep(7500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pos.ticket.tenders.isEmpty())
        assertEquals(paying, pos.ticket.getInt("id"))
    }

    @Test
    fun dejavooHostApprovesTheAmountInDollarsAndTheTenderKeepsTheCard() {
        host = DejavooServer.start(0, DejavooServer.Outcome.APPROVE)
        // The device params carry the local host's url.
        val pos = sell("DejavooPayment", PosObj().put("url", host!!.url()))
        val total = pay(pos, "Card")
        val card = approved(pos, total)["data_capture"]
        // The host gets the amount in dollars, the same value as the ticket total.
        assertEquals(total, host!!.sales()[0].getDouble("Amount"), 0.001)
        assertEquals("Credit", host!!.sales()[0].getString("PaymentType"))
        assertEquals("1111", card.getString("card_number"))
        assertEquals("Visa", card.getString("card_brand"))
    }

    @Test
    fun cancellingADejavooSaleAbortsItByTheSalesReference() {
        host = DejavooServer.start(0, DejavooServer.Outcome.CANCEL)
        val pos = sell("DejavooPayment", PosObj().put("url", host!!.url()))
        pay(pos, "Card")
        PosRun.waitFor("sale sent") { host!!.sales().isNotEmpty() }
        PosRun.tap(pos.getString("cancel"))
        PosRun.waitFor("abort sent") { host!!.aborts().isNotEmpty() }
        // The abort must carry the same ReferenceId as the sale it cancels.
        assertEquals(host!!.sales()[0].getString("ReferenceId"), host!!.aborts()[0].getString("ReferenceId"))
    }

    @Test
    fun dejavooDeclineShowsTheHostsAnswerAndLeavesTheBalanceDue() {
        host = DejavooServer.start(0, DejavooServer.Outcome.DECLINE)
        val pos = sell("DejavooPayment", PosObj().put("url", host!!.url()))
        val total = pay(pos, "Card")
        // The screen must show the host's own decline text.
        declined(pos, total, "Declined, Decline")
        PosRun.tap(pos.getString("cancel"))
        assertTrue(PosRun.screen().contains(pos.getString("balance_due")))
    }

    @Test
    fun paxTerminalApprovesAPaxCardTenderForTheAmountInCents() {
        val pos = sell("PaxSemiPayment", PosObj().put("comms", "ETH").put("ip", "127.0.0.1"))
        val total = pay(pos, "PAX Card")
        val card = approved(pos, total)["data_capture"]
        // PAX amounts are in cents: a total of 5.99 gives Math.round(599.0) = 599, which
        // approved_amount must equal.
        assertEquals(Math.round(total * 100).toDouble(), card.getDouble("approved_amount"), 0.001)
        assertEquals("************1111", card.getString("card_number"))
        assertEquals("VISA", card.getString("card_brand"))
    }

    @Test
    fun paxCardAsksForTheKeyedCentsAndTheLastPaymentPrintsAndClearsTheScreen() {
        val pos = sell("PaxSemiPayment", PosObj().put("comms", "ETH").put("ip", "127.0.0.1"))
        "435".forEach { PosRun.tap(it.toString()) }
        // The keys 4, 3 and 5 are tapped before the tender, so the first payment is 4.35, a
        // partial payment; the second payment pays what is left.
        pay(pos, "PAX Card")
        PosRun.waitFor("part paid") { pos.ticket.tenders.size == 1 }
        assertEquals(4.35, pos.ticket.tenders[0].getDouble("amount"), 0.001)
        pay(pos, "PAX Card")
        // The ticket only gets a new id after the second payment covers the rest.
        PosRun.waitFor("paid") { pos.ticket.getInt("id") != paying }
        assertFalse(PosRun.screen(), PosRun.screen().contains("Burger"))
        // The printed receipt is read from the log under the tag pos and must list the item and
        // the first payment.
        val printed = ShadowLog.getLogsForTag("pos").joinToString("\n") { it.msg }
        assertTrue(printed, printed.contains("Burger") && printed.contains("$4.35"))
    }

    @Test
    fun paxTerminalDeclineShowsTheFailureAndLeavesTheBalanceDue() {
        // Set before sell, and put back to APPROVE in stop.
        Terminal.outcome = Terminal.Outcome.DECLINE
        val pos = sell("PaxSemiPayment", PosObj().put("comms", "ETH").put("ip", "127.0.0.1"))
        val total = pay(pos, "PAX Card")
        declined(pos, total, pos.getString("payment_failed"))
    }

    @Test
    fun aCancelledCardPaymentEndsOnTheTerminalAndTheNextOneIsApproved() {
        Terminal.outcome = Terminal.Outcome.CANCEL
        val pos = sell("PaxSemiPayment", PosObj().put("comms", "ETH").put("ip", "127.0.0.1"))
        // A short card timeout keeps the cancelled attempt from holding the terminal for long.
        Terminal.cardTimeoutMs = 1500
        val total = pay(pos, "Card")
        // Switched before the clerk cancels, so the next payment is approved.
        Terminal.outcome = Terminal.Outcome.APPROVE
        PosRun.tap(pos.getString("cancel"))
        assertTrue(PosRun.screen().contains(pos.getString("balance_due")))
        // Half a second of real time, then the looper is drained, so that any answer to the
        // cancelled attempt would be handled before the check for no tender.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pos.ticket.tenders.isEmpty())
        pay(pos, "Card")
        approved(pos, total)
    }

    @Test
    fun aCardTenderWithTipLeavesTheTicketWaitingForTheTip() {
        val pos = sell("PaxSemiPayment", PosObj().put("comms", "ETH").put("ip", "127.0.0.1"))
        pay(pos, "Card + Tip")
        PosRun.waitFor("approval") { pos.ticket.getInt("id") != paying }
        // Reloaded by the saved id, because the screen has already moved to a new ticket; the test
        // expects ticket state 4 and tender status 1.
        val done = TicketModel(paying)
        assertEquals(4, done.getInt("state"))
        assertEquals(1, done.tenders[0].getInt("status"))
    }

    @Test
    fun aPaxDebitIsApprovedForTheAmountAsked() {
        val pos = sell("PaxSemiPayment", PosObj().put("comms", "ETH").put("ip", "127.0.0.1"))
        val total = pos.ticket.getDouble("total")
        val id = pos.ticket.getInt("id")
        // Runs the CreditTender control directly with tender_type debit, without tapping a button;
        // the next tap accepts its dialog.
        Control.factory("CreditTender").action(PosObj().put("tender_type", "debit"))
        PosRun.tap(pos.getString("accept"))
        PosRun.waitFor("approval") { pos.ticket.getInt("id") != id }
        val tender = TicketModel(id).tenders[0]
        assertEquals(total, tender.getDouble("amount"), 0.001)
        assertEquals("************1111", tender["data_capture"].getString("card_number"))
    }
}
