/*
 * Base of the tender controls. _action records the ticket total and amount paid, then takes the
 * keyed amount in cents, or the balance when nothing is keyed. It works out the change and calls
 * payment() straight away unless a subclass supplies a dialog. record() writes a ticket_tenders
 * row and adds it to the ticket. It then either completes the ticket or shows the remaining
 * balance, and clears the control. Subclasses such as CardTender override the id, descriptions,
 * drawer and receipt flags and payment().
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.models.TicketTenderModel
import cloud.talbeza.pos.receipts.ReceiptBuilder
import cloud.talbeza.pos.receipts.ReceiptType
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.views.DialogView
import cloud.talbeza.pos.views.PosDisplays

/**
 * Pays the ticket: the keyed amount (in cents) or else the balance. A tender with a dialog pays
 * when the dialog is accepted; the others pay at once.
 */
abstract class Tender(po: PosObj?) : Control() {
    @JvmField var tenderType: String = ""
    var total = 0.0
    var paid = 0.0
    var tendered = 0.0
    var returned = 0.0
    /**
     * Added on top of the ticket total when working out the balance.
     */
    var fees = 0.0
    /** What the payment device answered, kept on the tender. */
    var dataCapture: PosObj? = null

    /** What is left to pay, as the ticket's tenders stand now. */
    val balance: Double
        get() = Pos.app.ticket.getDouble("total") + fees - Pos.app.ticket.paid()

    init {
        if (po != null) posObj(po)
    }

    fun setTenderType(t: String) {
        tenderType = t
    }

    override fun _action(po: PosObj) {
        total = Pos.app.ticket.getDouble("total")
        paid = Pos.app.ticket.paid()
        val due = balance
        // Example: 2000 keyed with 15.00 due gives tendered 20.00 and, on the next line, returned
        // 5.00; with nothing keyed, tendered is exactly the balance.
        tendered = if (Pos.app.input.hasInput()) Pos.app.input.getInt() / 100.0 else due
        returned = if (tendered > due) tendered - due else 0.0
        // dialogView() is called here for its result, and in CardTender it also builds and keeps
        // the view that will later call payment().
        if (dialogView() == null) payment()
    }

    open fun tenderType(): String = tenderType

    open fun tenderDesc(): String = tenderType

    open fun subTenderDesc(): String = posObj().getString("tender_type")

    open fun tenderID(): Int = 1

    open fun openDrawer(): Boolean = false

    open fun printReceipt(): Boolean = false

    open fun completeState(): Int = 1

    open fun dialogView(): DialogView? = null

    open fun payment(): Tender = record()

    /**
     * Records the tender; when nothing is left to pay, prints where asked and completes the ticket.
     */
    fun record(): Tender {
        val ticket = Pos.app.ticket
        val tt = TicketTenderModel().put("ticket_id", ticket.getInt("id"))
            .put("tender_id", tenderID()).put("type", tenderID())
            .put("status", if (posObj().getBoolean("allow_tip")) 1 else 0)
            .put("amount", tendered - returned).put("tendered_amount", tendered).put("returned_amount", returned)
            .put("tender_type", tenderDesc()).put("sub_tender_type", subTenderDesc())
            .put("locale_language", Config.getString("language")).put("locale_country", Config.getString("country"))
            .put("locale_variant", "")
        dataCapture?.let { tt.put("data_capture", it) }
        // The new row id is kept on the tender model.
        tt.put("id", DB.insert("ticket_tenders", tt))
        ticket.tenders.add(tt as TicketTenderModel)
        if (openDrawer()) DeviceManager.printer?.drawer()
        // The balance is read after the new tender is on the ticket, so an exact or overpaid
        // amount completes the ticket.
        if (balance <= 0.0) {
            if (printReceipt()) ReceiptBuilder.builder(ReceiptType.Default).build().print()
            // completeState() decides the ticket's final state; it is 1 unless a subclass
            // overrides it.
            ticket.put("state", completeState()).update().complete()
            PosDisplays.message(PosObj().put("prompt_text", Pos.app.getString("change_due")).put("echo_text", currency(returned)))
        } else {
            ticket.update()
            PosDisplays.message(PosObj().put("prompt_text", Pos.app.getString("balance_due")).put("echo_text", currency(balance)))
        }
        updateDisplays()
        // Resets the stored PosObj and the keyed input so the next tender starts fresh.
        clear()
        return this
    }

    open fun cancel() {
        clear()
    }

    override fun clear() {
        super.clear()
        // Drops the device reply so a reused tender cannot record it again.
        dataCapture = null
    }

    fun summary(): PosObj = PosObj().put("total", total).put("paid", paid).put("tendered", tendered)
        .put("returned", returned).put("fees", fees).put("balance", balance)
}
