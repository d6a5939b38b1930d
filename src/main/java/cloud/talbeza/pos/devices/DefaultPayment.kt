/*
 * Simulated card payment device. Building one registers it as the current payment device, adds it
 * to the app's device list and marks it online. authorize runs on a background thread, waits a few
 * seconds for credit or debit, fills a made-up approval result and posts it to the caller's
 * handler.
 */
package cloud.talbeza.pos.devices

import android.os.Handler
import android.os.Message

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.uniqueID

open class DefaultPayment : Payment() {
    init {
        DeviceManager.payment = this
        Pos.app.devices.add(this)
        deviceStatus = DeviceStatus.OnLine
    }

    override fun deviceName(): String = "TALBEZA DEMO PAYMENT"

    override fun deviceClass() = DeviceClass.Payment
    override fun deviceIcon() = R.string.fa_credit_card

    override fun success(device: Device) {
        DeviceManager.payment = device as Payment
        deviceStatus = DeviceStatus.OnLine
    }

    override fun fail() {
        Logger.i("pos payment fail...")
    }

    override fun authorize(params: PosObj, handler: Handler) {
        val result = PosObj()
        val m = Message.obtain()
        // 413 is set here but is always replaced by 405 before sending, so the handler only ever
        // receives 405.
        m.what = 413

        Thread({
            Logger.d("start payment... ${params.json()}")

            when (params.getString("tender_type")) {
                "credit", "debit" -> {
                    val delaySeconds = 5..7
                    // random picks 5, 6 or 7 seconds; for example, 6 gives a 6000 ms sleep.
                    val delay = delaySeconds.random() * 1000L
                    Thread.sleep(delay)

                    result.put("result", PosObj()
                            .put("response", 0)
                            .put("approved_amount", params.getString("amount"))
                            .put("card_number", (1000..9999).random().toString())
                            .put("approval_code", (100000..999999).random().toString())
                            .put("approval_message", "SUCCESS")
                            .put("card_brand", "TEST")
                            .put("card_holder", "CARD HOLDER")
                            .put("ecr_reference_no", uniqueID("", REF_NO_LEN))
                            .put("entry_type", "tap")
                            .put("reference_no", uniqueID("", REF_NO_LEN)))
                }
            }
            // Tender types other than credit or debit get an empty result, which is still sent as
            // 405.
            m.what = 405
            m.obj = result

            handler.sendMessage(m)
        }).start()
    }

    override fun cancel() {

    }

    enum class PaymentStatus {
        Unknown, Ready, InProgress, Cancelled
    }
}
