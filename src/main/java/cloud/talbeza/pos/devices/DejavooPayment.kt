/*
 * Connects the POS to a payment terminal through an HTTP API rooted at baseUrl. Constructing it
 * registers it as the active payment device and starts a background thread that polls terminal
 * status through start every minute. start takes an optional host and sets the device status from
 * the status reply. authorize builds a sale from the payment and the current ticket, posts it, and
 * turns the reply into a result object that it hands to a Handler as a Message. cancel aborts by
 * ticket number. All three requests read the credentials in device and the endpoints derived from
 * baseUrl, so a host given to start applies to every later request.
 */
package cloud.talbeza.pos.devices

import android.os.Handler
import android.os.Message
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Get
import cloud.talbeza.pos.cloud.Post
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.PosObj
import java.util.Date

@Suppress("unused", "SpellCheckingInspection")
class DejavooPayment : DefaultPayment() {

    /**
     * Maps the POS tender_type to the terminal's PaymentType; authorize casts the lookup to
     * String, so a tender_type outside these three keys makes that cast throw.
     */
    val tenderTypes = mapOf(
        "credit" to "Credit",
        "debit" to "Debit",
        "ebt" to "EBT_Cash"
    )

    var baseUrl = "https://test.spinpos.net/v2/"
    /**
     * These getters are computed on each read, so a baseUrl changed by start reaches every later
     * sale, abort and status request.
     */
    val sale get() = baseUrl + "Payment/Sale"
    val cancel get() = baseUrl + "Payment/AbortTransaction"
    val status get() = baseUrl + "Common/TerminalStatus"

    /**
     * Polling interval in milliseconds, one minute.
     */
    val ping: Long = 60000
    /**
     * Terminal credentials; start, authorize and cancel all read tpn, register_id and auth_key
     * from this object.
     */
    var device: PosObj

    init {
        // Registers as the payment device and reports OnLine before any poll has run; the first
        // poll can then switch the status to OffLine.
        DeviceManager.payment = this
        Pos.app.devices.add(this)
        setDeviceStatus(DeviceStatus.OnLine)

        device = PosObj()
            .put("tpn", "YOUR_TPN")
            .put("auth_key", "YOUR_AUTH_KEY")
            .put("register_id", "YOUR_REGISTER_ID")

        // poll the terminal status periodically
        Thread {
            // The loop never ends and sleeps before each poll, so the first status check comes a
            // minute after construction; the empty params leave baseUrl unchanged.
            while (true) {
                Thread.sleep(ping)
                start(PosObj())
            }
        }.start()
    }

    enum class PaymentStatus {
        Unknown,
        Ready,
        InProgress,
        Cancelled
    }

    override fun deviceClass(): DeviceClass {
        return DeviceClass.Payment
    }

    override fun deviceName(): String {
        return "TALBEZA DEJAVOO SPIN"
    }

    override fun deviceIcon(): Int {
        return R.string.fa_credit_card
    }

    /**
     * Makes the given device the active payment device; the cast throws for any Device that is not
     * a Payment.
     */
    override fun success(device: Device) {
        DeviceManager.payment = device as Payment
        setDeviceStatus(DeviceStatus.OnLine)
    }

    override fun fail() {
    }

    /**
     * params "url" (the config's payment_params) sets the host; the periodic polls pass none. The
     * credentials go in the query string of a TerminalStatus GET with a 5-second timeout.
     */
    override fun start(params: PosObj) {
        if (params.has("url")) baseUrl = params.getString("url")
        Get()
            .url(status + "?request.tpn=" + device.getString("tpn") + "&request.registerId=" + device.getString("register_id") + "&request.authKey=" + device.getString("auth_key"))
            .timeout(5)
            .exec { result ->
                when {
                    // A non-zero status on the result is treated as offline before TerminalStatus
                    // is read; any TerminalStatus other than Offline counts as online.
                    result.getInt("status") != 0 -> setDeviceStatus(DeviceStatus.OffLine)
                    result.getString("TerminalStatus") == "Offline" -> setDeviceStatus(DeviceStatus.OffLine)
                    else -> setDeviceStatus(DeviceStatus.OnLine)
                }
            }
    }

    /**
     * Posts a sale for the current ticket with a 30-second timeout and always answers through
     * handler, whether the sale is approved, declined or fails at the network level.
     */
    override fun authorize(payment: PosObj, handler: Handler) {

        val obj: PosObj
        val amounts = ArrayList<PosObj>()
        val items = ArrayList<PosObj>()
        // The payment amount arrives in cents and is sent in currency units, so 1250 becomes 12.5.
        amounts.add(PosObj().put("Name", "tendered").put("Value", payment.getDouble("amount") / 100))
        // With card_payment_detail set, the cart lists each ticket item; otherwise it holds a
        // single line for the whole payment amount with quantity 1.
        if (Config.getBoolean("card_payment_detail")) {
            for (item in Pos.app.ticket.items) {
                items.add(
                    PosObj()
                        .put("Name", item.getString("item_desc"))
                        .put("Price", item.getDouble("amount"))
                        .put("Quantity", item.getInt("quantity"))
                )
            }
        } else {
            items.add(
                PosObj()
                    .put("Name", Pos.app.getString("pay_card"))
                    .put("Price", payment.getDouble("amount") / 100)
                    .put("Quantity", 1)
            )
        }
        obj = PosObj()
            .put("Tpn", device.getString("tpn"))
            .put("RegisterId", device.getString("register_id"))
            .put("Authkey", device.getString("auth_key"))
            .put("Amount", payment.getDouble("amount") / 100)
            .put("TipAmount", payment.getDouble("tip_amount"))
            .put("PaymentType", tenderTypes[payment.getString("tender_type")] as String)
            .put("ReferenceId", Pos.app.ticket.getString("ticket_no"))
            .put("PrintReceipt", "No")
            .put("GetReceipt", "No")
            .put("CaptureSignature", false)
            .put("Cart", PosObj().put("Amounts", amounts).put("Items", items))

        Post()
            .url(sale)
            .timeout(30)
            .add(obj, false)
            .exec { response ->

                val hostResponseCode = response["GeneralResponse"].getString("HostResponseCode")

                val result = PosObj().put("result", hostResponseCode)
                val m = Message.obtain()

                m.what = 405

                // Only HostResponseCode 00 counts as approved; approved_amount converts the units
                // back to cents as a rounded string, so 12.5 becomes "1250".
                if (hostResponseCode == "00") {

                    // The full terminal reply is kept under processor_data alongside the extracted
                    // card and reference fields.
                    result.put("status", 0)
                        .put("approved_amount", Math.round(response["Amounts"].getDouble("Amount") * 100).toString())
                        .put("tip_amount", response["Amounts"].getDouble("TipAmount"))
                        .put("card_number", response["CardData"].getString("Last4"))
                        .put("approval_code", response.getString("AuthCode"))
                        .put("approval_message", response["GeneralResponse"].getString("Message"))
                        .put("card_brand", response["CardData"].getString("CardType"))
                        .put("card_holder", response["CardData"].getString("Name"))
                        .put("entry_mode", response["CardData"].getString("EntryType"))
                        .put("ecr_reference_no", response.getString("RRN"))
                        .put("global_uuid", response.getString("IPosToken"))
                        .put("reference_no", response.getString("PNReferenceId"))
                        .put("serial_no", response.getString("SerialNumber"))
                        .put("timestamp", DB.timestamp(Date()))
                        .put("processor_data", response)
                }
                else {
                    var message = Pos.app.getString("unknown_error")
                    // Volley timeout and client errors get fixed texts; for any other status_text
                    // the message is built from GeneralResponse.
                    message =  when (val responseText = response.getString("status_text")) {
                        "com.android.volley.TimeoutError" -> Pos.app.getString("card_timeout")
                        "com.android.volley.ClientError" -> Pos.app.getString("network_error")
                        else -> {
                            val cardResponse = response["GeneralResponse"]
                            // Looks up the host code in codes and falls back to the trimmed
                            // HostResponseMessage. For example, Message "Declined" with code 05
                            // gives "Declined, Decline", while "Approved" or "Canceled" is shown
                            // alone.
                            val displayMessage = codes.getOrDefault(
                                cardResponse.getString("HostResponseCode"),
                                cardResponse.getString("HostResponseMessage").trim()
                            )
                            val status = cardResponse.getString("Message")
                            if (status == "Approved" || status == "Canceled")
                                cardResponse.getString("Message")
                            else
                                cardResponse.getString("Message") + ", " + displayMessage

                        }
                    }
                    // Failures go out as what 413 with status 1 and the message; approvals keep
                    // what 405 with status 0.
                    m.what = 413
                    result.put("status", 1).put("status_text", message)
                }
                m.obj = result
                handler.sendMessage(m)
            }
    }

    override fun cancel() {

        // Abort refers to the ticket by ticket number. The response is ignored.
        val post = PosObj()
            .put("ReferenceId", Pos.app.ticket.getString("ticket_no"))
            .put("Tpn", device.getString("tpn"))
            .put("Authkey", device.getString("auth_key"))
            .put("RegisterId", device.getString("register_id"))

        Post()
            .url(cancel)
            .timeout(30)
            .add(post, false)
            .exec { }
    }

    /**
     * Maps host response codes to display text; authorize uses it only when building failure
     * messages.
     */
    val codes  = mapOf(
        "00" to "Approval",
        "01" to "Call Issuer",
        "02" to "Call Issuer, Special Condition",
        "03" to "Term ID Error",
        "04" to "Pick Up Card",
        "05" to "Decline",
        "06" to "General Error",
        "07" to "Pick Up Card, Special Cond.",
        "08" to "Honor With ID",
        "11" to "Approval",
        "12" to "Invalid Transaction",
        "13" to "Invalid Amount",
        "14" to "Invalid Account Number",
        "15" to "No Such Issuer",
        "19" to "Re-enter",
        "25" to "No Card Number",
        "28" to "File Temp. Unavailable",
        "30" to "Msg Format Error",
        "41" to "Pick Up Card Lost",
        "43" to "Pick Up Card, Stolen",
        "51" to "Decline",
        "54" to "Expired Card",
        "55" to "Wrong PIN",
        "57" to "Txn Not Permitted",
        "58" to "Serv Not Allowed",
        "59" to "Suspected Fraud",
        "61" to "EXC APPR AMT LM",
        "62" to "Decline",
        "63" to "SEC Violation",
        "65" to "EXC W/D FREQ LIM",
        "6P" to "Verification Data Failed",
        "75" to "PIN Exceeded",
        "79" to "Already Reversed",
        "80" to "No Financial Impact",
        "82" to "Incorrect CVV",
        "83" to "Can’t Verify PIN",
        "85" to "Card OK",
        "86" to "Can’t Verify PIN",
        "89" to "Ineligible GIV",
        "91" to "Issuer Unavailable or Inoperative, No STIP",
        "92" to "Invalid Routing",
        "93" to "Decline",
        "94" to "Duplicate Transaction",
        "96" to "System Error",
        "EC" to "CID Format Error",
        "H6" to "Fail Get BDK",
        "H7" to "Fail Get KPEI",
        "H8" to "Encryption Error",
        "H9" to "System Error",
        "N3" to "Cashback Not Available",
        "N4" to "Decline",
        "N6" to "N6 Error",
        "N7" to "CVV Mismatch",
        "R0" to "Stop Recurring",
        "R1" to "Revoke Auth Order",
        "Z6" to "FIX INVALID MCC"
    )
}
