package cloud.talbeza.pos.controls

import android.os.Handler
import android.os.Looper
import android.os.Message

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.devices.DeviceStatus
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.CardTenderView
import cloud.talbeza.pos.views.DialogControl
import cloud.talbeza.pos.views.DialogView

/**
 * Pays by card through the payment device: CardTenderView shows the amounts, its accept sends
 * the amount in cents to the device, and an approval (405) records the tender.
 */
open class CardTender : Tender(null) {
    var view: CardTenderView? = null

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
        device.authorize(PosObj().put("tender_type", subTenderDesc()).put("transaction_type", "sale")
            .put("amount", Math.round((tendered - returned) * 100).toString())
            .put("ticket_no", Pos.app.ticket.getInt("ticket_no")), AuthHandler())
        return this
    }

    override fun cancel() {
        DeviceManager.payment?.cancel()
        super.cancel()
    }

    inner class AuthHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(m: Message) {
            val reply = m.obj as PosObj
            val result = reply["result"]
            when (m.what) {
                405 -> {
                    DialogControl.close()
                    tendered = result.getDouble("approved_amount") / 100.0
                    returned = 0.0
                    dataCapture = result
                    record()
                }
                407 -> view?.cancel(reply.getString("response_message").ifEmpty { result.getString("response_message") })
                else -> view?.cancel(Pos.app.getString("payment_failed"))
            }
        }
    }
}
