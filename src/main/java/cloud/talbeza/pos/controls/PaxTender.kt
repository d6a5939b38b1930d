/*
 * Takes a card payment through the payment device and records it on the current ticket. payment()
 * sends the unpaid amount in cents along with an AuthHandler. handleMessage then closes the dialog
 * and, for code 405, stores a ticket_tenders row holding the device data and adds it to the
 * ticket. After that it either completes the ticket or shows the balance due. Code 407 shows the
 * device's response message, and any other code shows a generic failure.
 */
package cloud.talbeza.pos.controls

import android.os.Handler
import android.os.Looper
import android.os.Message

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.devices.DeviceStatus
import cloud.talbeza.pos.models.TicketTenderModel
import cloud.talbeza.pos.receipts.ReceiptBuilder
import cloud.talbeza.pos.receipts.ReceiptType
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.views.CreditTenderView
import cloud.talbeza.pos.views.DialogControl
import cloud.talbeza.pos.views.DialogView
import cloud.talbeza.pos.views.PosDisplays

class PaxTender : Tender(PosObj()) {
    /**
     * Starts false and is what openDrawer() reports.
     */
    var openDrawer: Boolean = false
    var serviceFeeApplied: Boolean = false
    lateinit var tenderView: CreditTenderView
    var result: Int = 1
    /**
     * Sent as transaction_type in every authorize request.
     */
    var transactionType: String = "sale"
    /**
     * Ticket state that completeState() returns; the handler writes it to the ticket when the
     * balance is settled.
     */
    var state: Int = 1
    public override fun completeState(): Int {
        return state
    }

    public override fun tenderDesc(): String {
        return "card"
    }

    public override fun tenderType(): String {
        return "card"
    }

    /**
     * Reads print_receipt from this control's data; the handler prints only when this is true and
     * no balance remains.
     */
    public override fun printReceipt(): Boolean {
        return posObj().getBoolean("print_receipt")
    }


    public override fun dialogView(): DialogView {
        return CreditTenderView(this)
    }

    public override fun payment():Tender {
        // A payment device that is missing or not OnLine both lead to the payment_offline alert.
        if(DeviceManager.payment != null && DeviceManager.payment?.deviceStatus() == DeviceStatus.OnLine) {
            // Amount is sent in cents. For example, tendered 12.34 and returned 0.00 give 1234.0,
            // which Math.round turns into the Long 1234, sent as "1234". Rounding keeps a product
            // like 1233.9999 from losing a cent.
            val authAmount = Math.round((tendered - returned) * 100).toString()
            val p = posObj().put("tender_type", posObj().getString("tender_type"))
                .put("transaction_type", transactionType)
                .put("amount", authAmount)
                .put("ticket_no", Pos.app.ticket.getInt("ticket_no"))
            // The outcome is handled in AuthHandler.handleMessage, not here; payment() returns
            // this right away.
            DeviceManager.payment?.authorize(p, AuthHandler(this))

        } else {
            Logger.w("pax not available... ")
            PosDisplays.alert(Pos.app.getString("payment_offline"))
        }
        // Returns this on both paths, including when the device is offline.
        return this

    }

    public override fun openDrawer(): Boolean {
        return openDrawer
    }

    /**
     * The cancelled message is shown even when there is no payment device.
     */
    public override fun cancel() {
        DeviceManager.payment?.cancel()
        PosDisplays.message(
                PosObj().put("prompt_text", Pos.app.getString("payment_cancelled")).put("echo_text", "")
        )
    }

    /**
     * Bound to the main Looper, so handleMessage runs on the main thread whatever thread posts the
     * message.
     */
    inner class AuthHandler(val tender:PaxTender) : Handler(Looper.getMainLooper()) {

        override fun handleMessage(m: Message) {
            // called when the device is finished processing
            // DefaultPayment nests the data under "result"; DejavooPayment and PaxSemiPayment put it
            // beside a result code.
            val result = (m.obj as? PosObj)?.let { it.getObj("result") as? PosObj ?: it }
            DialogControl.close()
            when(m.what) {
                405 -> {
                    // The status stored on the tender row is 1 when allow_tip is set, else 0.
                    val status = if(posObj().getBoolean("allow_tip")) 1 else 0
                    // The device reports cents, matching what payment() sent, so 1234 becomes
                    // 12.34.
                    val amount = result!!.getDouble("approved_amount") / 100.0
                    // amount and tendered_amount both hold the approved sum, returned_amount is
                    // zero, and the whole device result is kept under data_capture.
                    val tt = TicketTenderModel().put("amount", amount)
        			    .put("tendered_amount", amount)
        			    .put("ticket_id", Pos.app.ticket.getInt("id"))
        			    .put("tender_id", 2)
        			    .put("status", status)
        			    .put("tender_type", tenderDesc())
                            .put("sub_tender_type", posObj().getString("tender_type"))
                            .put("returned_amount", 0.0)
        			    .put("locale_language", Config.getString("language"))
        			    .put("locale_country", Config.getString("country"))
        			    .put("locale_variant", "")
        			    .put("data_capture", result)

                    val id = DB.insert("ticket_tenders", tt)
                    // Putting the generated id on the model keeps the entry in ticket.tenders
                    // matching its stored row.
                    tt.put("id", id).put("type", 2)
                    Pos.app.ticket.tenders.add(tt as TicketTenderModel)
                    DialogControl.close()
                    // A zero or negative balance completes the ticket. Otherwise the remaining
                    // balance is shown, formatted as currency.
                    if(balance <= 0.0) {
                        // The receipt is printed before the ticket's state is updated and the
                        // ticket completed.
                        if (printReceipt()) ReceiptBuilder.builder(ReceiptType.Default).build().print()
                        Pos.app.ticket
                            .put("state", completeState())
                            .update().complete()
                    } else
                        PosDisplays.message(PosObj().put("prompt_text", Pos.app.getString("balance_due")).put
                                ("echo_text", currency(balance)))
                    updateDisplays()
                }
                407 -> PosDisplays.alert(result!!.getString("response_message"))
                else -> PosDisplays.alert( Pos.app.getString("payment_failed"))
            }
            // Runs after every message code, failures included.
            clear()
        }
    }
}
