package cloud.talbeza.pos.controls

import android.os.Handler
import android.os.Looper
import android.os.Message

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.devices.DeviceStatus
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.views.CardTenderView
import cloud.talbeza.pos.views.DialogControl
import cloud.talbeza.pos.views.DialogView
import cloud.talbeza.pos.views.PosDisplays

/**
 * Pays by card through the payment device: CardTenderView shows the amounts, its accept sends
 * the amount in cents to the device, and an approval (405) records the tender with the card's
 * details; a decline or failure shows the device's text in the dialog and leaves the balance.
 */
open class CardTender : Tender(null) {
    var view: CardTenderView? = null
    /** True from the request to the device until its answer. */
    var authorizing = false

    init {
        tenderType = "card"
    }

    override fun tenderID(): Int = 2

    override fun subTenderDesc(): String = posObj().getString("tender_type").ifEmpty { "credit" }

    override fun openDrawer(): Boolean = posObj().getBoolean("open_drawer")

    override fun printReceipt(): Boolean = posObj().getBoolean("print_receipt")

    override fun dialogView(): DialogView? = CardTenderView(this).also { view = it }

    override fun payment(): Tender {
        val device = DeviceManager.payment
        if (device == null || device.deviceStatus() != DeviceStatus.OnLine) {
            view?.cancel(Pos.app.getString("payment_offline"))
            return this
        }
        authorizing = true
        device.authorize(PosObj().put("tender_type", subTenderDesc()).put("transaction_type", "sale")
            .put("amount", Math.round((tendered - returned) * 100).toString())
            .put("ticket_no", Pos.app.ticket.getInt("ticket_no")), AuthHandler())
        return this
    }

    override fun cancel() {
        if (authorizing) DeviceManager.payment?.cancel()
        authorizing = false
        PosDisplays.message(PosObj().put("prompt_text", Pos.app.getString("balance_due")).put("echo_text", currency(balance)))
        super.cancel()
    }

    inner class AuthHandler : Handler(Looper.getMainLooper()) {
        /**
         * The devices answer in two shapes: the card data under "result" (DefaultPayment) or
         * beside a result code (DejavooPayment, PaxSemiPayment). Amounts are in cents.
         */
        override fun handleMessage(m: Message) {
            if (!authorizing) return
            authorizing = false
            val reply = m.obj as? PosObj ?: PosObj()
            val result = reply.getObj("result") as? PosObj ?: reply
            when (m.what) {
                405 -> {
                    DialogControl.close()
                    tendered = result.getDouble("approved_amount") / 100.0
                    returned = 0.0
                    dataCapture = result
                    record()
                }
                407 -> view?.cancel(result.getString("response_message").ifEmpty { Pos.app.getString("payment_cancelled") })
                else -> view?.cancel(result.getString("status_text").ifEmpty { result.getString("response_message") }
                    .ifEmpty { Pos.app.getString("payment_failed") })
            }
        }
    }
}
