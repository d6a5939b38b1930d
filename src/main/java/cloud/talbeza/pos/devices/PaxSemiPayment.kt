/*
 * Drives a PAX terminal through the POSLink semi-integration SDK as the app's payment device.
 * start picks a connection type from the params and opens the terminal on a background thread,
 * marking the device online only when a terminal comes back. authorize then runs one credit, debit
 * or adjust transaction on a new thread and reports the outcome as a Message to the Handler it was
 * given, with the response() overloads turning SDK responses into PosObj maps. cancel shares
 * paymentStatus with that thread, so a cancel during a credit turns the reply into a cancellation.
 * start must have obtained a terminal before authorize or cancel, which read terminal.
 */
package cloud.talbeza.pos.devices

import android.os.Handler
import android.os.Looper
import android.os.Message

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.toIntString
import cloud.talbeza.pos.util.extensions.uniqueID

import com.pax.poscomm.usb.utils.USBUtil
import com.pax.poscore.commsetting.AidlSetting
import com.pax.poscore.commsetting.CommunicationSetting
import com.pax.poscore.commsetting.TcpSetting
import com.pax.poscore.commsetting.UsbSetting
import com.pax.poslinkadmin.constant.TransactionType
import com.pax.poslinkadmin.util.AmountRequest
import com.pax.poslinksemiintegration.POSLinkSemi
import com.pax.poslinksemiintegration.Terminal
import com.pax.poslinksemiintegration.constant.CardType
import com.pax.poslinksemiintegration.transaction.DoCreditRequest
import com.pax.poslinksemiintegration.transaction.DoCreditResponse
import com.pax.poslinksemiintegration.transaction.DoDebitRequest
import com.pax.poslinksemiintegration.transaction.DoDebitResponse
import com.pax.poslinksemiintegration.util.TraceRequest

class PaxSemiPayment: Payment() {

    /**
     * Constructing the object registers it as DeviceManager's payment device and in the app's
     * device list; it stays OffLine until start gets a terminal.
     */
    init {
        DeviceManager.payment = this
        Pos.app.devices.add(this)
        deviceStatus = DeviceStatus.OffLine
    }

    /**
     * Set only by start, and only for the ETH, USB and AIDL choices; any other value leaves it
     * unset.
     */
    lateinit var comms: CommunicationSetting
    /**
     * Assigned on start's background thread once getTerminal returns non-null; authorize and
     * cancel read it, so calling them before then throws UninitializedPropertyAccessException.
     */
    lateinit var terminal: Terminal
    /**
     * Goes from Unknown to Ready after start, InProgress when authorize begins and Cancelled from
     * cancel; the credit branch checks it after the terminal call returns.
     */
    var paymentStatus = PaymentStatus.Unknown
    /**
     * Replaced on every authorize call; the worker thread sends its result Message to whatever
     * Handler is stored here at send time.
     */
    lateinit var handler : Handler

    override fun start(params:PosObj) {
        Logger.x("pax start... ${params.json()}")
        // ETH builds a TCP setting from the ip in params with a fixed port string and timeout; no
        // match leaves comms uninitialized, which the check below catches.
        when (params.getString("comms")) {
            "ETH" -> comms = TcpSetting(params.getString("ip"),"10009", 20)
            "USB" -> comms = UsbSetting()
            "AIDL" -> comms = AidlSetting()
            else -> { }
        }
        if (::comms.isInitialized) {
            // start returns before the terminal is opened, so the outcome shows up later only
            // through deviceStatus and paymentStatus.
            Thread(Runnable {
                // Gives this thread a Looper so anything on it that creates a Handler doesn't
                // throw; Looper.loop is not called here.
                Looper.prepare()
                USBUtil.requestUSBPermissionIfNeed(Pos.app)
                val terminal = POSLinkSemi.getInstance().getTerminal(Pos.app, comms)
                // A null terminal leaves deviceStatus OffLine and paymentStatus unchanged, so the
                // log below reports the earlier value, usually Unknown.
                if(terminal!=null) {
                    this.terminal = terminal
                    deviceStatus = DeviceStatus.OnLine
                    paymentStatus = PaymentStatus.Ready
                } else {
                    Logger.w("pax payment init failed...")
                }
                Logger.d("pax payment init status... $paymentStatus")
            }
            ).start()
        } else {
            Logger.w("pax payment not supported... ${params.json()}")
        }
    }

    override fun deviceName(): String {
        return "PAX POSLink2"
    }

    override fun authorize(params: PosObj,h: Handler) {
        handler = h //hold onto the handler for later
        paymentStatus = PaymentStatus.InProgress
        Logger.x("pax auth... ${params.json()}")
        // If authorize is called again before this thread finishes, the handler field has already
        // been replaced, so this reply goes to the newer Handler.
        Thread(
            Runnable {
                val msg = Message.obtain()
                // 413 stays the reply code when no branch changes it: an unrecognized tender_type,
                // or a successful credit whose approved amount is empty, both send 413 with a null
                // obj.
                msg.what = 413
                when (params.getString("tender_type")) {
                    "credit" -> {
                        Logger.d("do credit... ")
                        var transactionType =
                            if(params.getBoolean("allow_tip")) TransactionType.AUTHORIZATION else TransactionType.SALE
                        // always run as a sale
                        transactionType = TransactionType.SALE
                        // The amount is in cents, as the tenders send it: "1250" for 12.50.
                        val saleAmount =
                            params.getDouble("amount").toInt().toString()
                        val request =
                            DoCreditRequest.builder().transactionType(transactionType)
                                .amountInformation(
                                    AmountRequest.builder().transactionAmount(saleAmount).build()
                                )
                                .traceInformation(
                                    TraceRequest.builder().ecrReferenceNumber(uniqueID("",REF_NO_LEN))
                                        .build()
                                )
                                .build()
                        // The SDK call returns its result directly, so this worker thread waits
                        // here until the terminal answers.
                        val obtainTransactionResult = terminal.getTransaction().doCredit(request)

                        Logger.x("pay result... ${(obtainTransactionResult.response() as DoCreditResponse).responseCode()} ${(obtainTransactionResult.response() as DoCreditResponse).responseMessage()}")
                        // Checked before isSuccessful so a cancel from another thread wins over
                        // whatever the terminal returned; cancel sets the status before calling
                        // the terminal, so it is already Cancelled here.
                        if (paymentStatus == PaymentStatus.Cancelled) {
                            msg.what = 407
                            msg.obj =
                                PosObj().put("result", 1).put(
                                    "response_message",
                                    Pos.app.getString("payment_cancelled")
                                )
                        } else if (obtainTransactionResult.isSuccessful) {
                            val response = obtainTransactionResult.response() as DoCreditResponse
                            // A success with a non-empty approved amount goes through response(),
                            // which can still report a non-zero result when the message isn't
                            // exactly "OK".
                            if(response.amountInformation().approvedAmount().length>0) {
                                msg.what = 405
                                msg.obj = this.response(response)
                            }
                        } else {
                            // Failed credits carry the raw response code and message under their
                            // own keys instead of going through response().
                            msg.obj = PosObj().put("result", 1)
                                .put(
                                    "response_code",
                                    (obtainTransactionResult.response() as DoCreditResponse).responseCode()
                                )
                                .put(
                                    "response_message",
                                    (obtainTransactionResult.response() as DoCreditResponse).responseMessage()
                                )
                        }
                    }

                    "debit" -> {
                        Logger.d("debit... ${params.json()}")
                        // Debit sends the amount string unchanged and uses the current ticket's id
                        // as the ECR reference, unlike credit's generated one.
                        val doDebitRequest = DoDebitRequest.builder()
                            .transactionType(TransactionType.SALE)
                            .amountInformation(
                                AmountRequest.builder()
                                    .transactionAmount(params.getString("amount"))
                                    .build()
                            )
                            .traceInformation(
                                TraceRequest.builder()
                                    .ecrReferenceNumber(Pos.app.ticket.getInt("id").toString())
                                    .build()
                            )
                            .build()
                        val obtainTransactionResult =
                            terminal.getTransaction().doDebit(doDebitRequest)
                        // There is no cancellation check in this branch, so a cancel during a
                        // debit yields a normal success or failure reply.
                        if (obtainTransactionResult.isSuccessful) {
                            msg.what = 405
                            // The debit mapper has no amount fields, so the requested amount from
                            // params is added as approved_amount, as a double.
                            msg.obj =
                                response(obtainTransactionResult.response() as DoDebitResponse).put("approved_amount", params.getDouble("amount"))
                        } else {
                            msg.obj =
                                PosObj().put("result", 1)
                                    .put("response_message", obtainTransactionResult.message())
                        }
                    }

                    "adjust" -> {
                        // Set before the call, so a failed adjust also goes out as 405 and is told
                        // apart only by result 1 in obj.
                        msg.what = 405
                        Logger.x("adjust... ${params.json()}")
                        // Adjusts the earlier credit named by the ecr_reference_no that response()
                        // put in the sale's result, passed back under data_capture. Amounts go
                        // double to int to string, so 1250.0 becomes "1250" and 1250.7 also
                        // becomes "1250".
                        val request = DoCreditRequest
                            .builder()
                            .transactionType(TransactionType.ADJUST)
                            .amountInformation(
                                AmountRequest.builder()
                                    .transactionAmount(params.getDouble("amount").toInt().toString())
                                    .tipAmount(params.getDouble("tip").toInt().toString())
                                    .build()
                            )
                            .traceInformation(
                                TraceRequest.builder()
                                    .ecrReferenceNumber(uniqueID("",REF_NO_LEN))
                                    .originalEcrReferenceNumber(
                                        params["data_capture"].getString("ecr_reference_no")
                                    )
                                    .build()
                            )
                            .build()

                        val obtainTransactionResult = terminal.getTransaction().doCredit(request)
                        if (obtainTransactionResult.isSuccessful) {
                            msg.obj = response(obtainTransactionResult.response() as DoCreditResponse)
                        } else {
                            msg.obj = PosObj().put("result", 1)
                                .put("response_message", obtainTransactionResult.message())
                        }
                    }
                }
                // Sent from the worker thread; the Handler's own Looper decides which thread
                // processes the reply.
                handler.sendMessage(msg)
            }
        ).start()
    }

    fun credit(params: PosObj) {
    }

    /**
     * Only a response message exactly equal to "OK" counts as approval (result 0). Otherwise
     * result carries the terminal's response code and result_text its message. Amounts stay in
     * cents, as the callers send them: "1250" becomes 1250.0, and an empty string becomes 0.0.
     */
    fun response(response: DoCreditResponse): PosObj {
        Logger.d("response... ${response.responseCode()} ${response.responseMessage()} ${response.amountInformation().approvedAmount()} ")
        val pr = PosObj()
        // On approval the map also carries card details, with the holder name uppercased, and
        // every trace field, including the ecr_reference_no that a later adjust needs.
        if(response.responseMessage() == "OK") pr
            .put("result", 0)
            .put("approved_amount", (if(response.amountInformation().approvedAmount().length>0) response.amountInformation().approvedAmount().toDouble() else 0.0))
            .put("tip_amount", (if(response.amountInformation().approvedTipAmount().length>0) response.amountInformation().approvedTipAmount().toDouble() else 0.0))
            .put("card_number", response.accountInformation().account())
            .put("approval_code", response.responseCode())
            .put("approval_message", response.responseMessage())
            .put("card_brand", cardBrand(response.accountInformation().cardType()))
            .put("card_holder", response.accountInformation().cardHolder().uppercase())

            .put("ecr_reference_no", response.traceInformation().ecrReferenceNumber())
            .put("global_uuid", response.traceInformation().globalUid())
            .put("invoice_no", response.traceInformation().invoiceNumber())
            .put("reference_no", response.traceInformation().referenceNumber())
            .put("settle_date", response.traceInformation().settlementDate())
            .put("serial_no", response.traceInformation().sn())
            .put("timestamp", response.traceInformation().timeStamp())
        else {
            // A declined response yields only these two keys, so callers find no amounts or card
            // data in it.
            pr.put("result", response.responseCode())
            pr.put("result_text", response.responseMessage())
        }
        return pr
    }

    fun response(response: DoDebitResponse): PosObj {
        Logger.d("debit result...")
        // Always reports result 0, since authorize calls this only when isSuccessful;
        // approval_code here comes from the account's cvdApprovalCode, and the holder name keeps
        // the terminal's casing.
        return PosObj().put("result", 0)
            .put("processor_transaction_id", response.accountInformation().hostAccount())
            .put("card_number", response.accountInformation().account())
            .put("approval_code", response.accountInformation().cvdApprovalCode())
            .put("card_brand", cardBrand(response.accountInformation().cardType()))
            .put("card_holder", response.accountInformation().cardHolder())
            .put("approval_code", response.accountInformation().cvdApprovalCode())
            .put("card_brand", cardBrand(response.accountInformation().cardType()))
            .put("card_holder", response.accountInformation().cardHolder())

            .put("ecr_reference_no", response.traceInformation().ecrReferenceNumber())
            .put("global_uuid", response.traceInformation().globalUid())
            .put("invoice_no", response.traceInformation().invoiceNumber())
            .put("reference_no", response.traceInformation().referenceNumber())
            .put("settle_date", response.traceInformation().settlementDate())
            .put("serial_no", response.traceInformation().sn())
            .put("timestamp", response.traceInformation().timeStamp())
    }

    /**
     * The status is set first so that when the waiting doCredit in authorize returns, its check
     * already sees Cancelled.
     */
    override fun cancel() {
        paymentStatus = PaymentStatus.Cancelled
        terminal.cancel()
    }

    /**
     * Maps the five listed SDK card types to display names, with MASTER_CARD spelled "MASTER
     * CARD"; null or any other type gives "UNKNOWN".
     */
    fun cardBrand(cardType: CardType?): String {
        var cardName = "UNKNOWN"
        if (cardType == null) return cardName
        when (cardType) {
            CardType.AMEX ->  cardName = "AMEX"
            CardType.VISA -> cardName = "VISA"
            CardType.MASTER_CARD -> cardName = "MASTER CARD"
            CardType.DISCOVER -> cardName = "DISCOVER"
            CardType.JCB -> cardName = "JCB"
            else -> { }
        }
        return cardName
    }
}
