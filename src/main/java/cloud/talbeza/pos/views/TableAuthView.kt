/*
 * Shows the ticket total, the tip and their sum, then asks the payment device to authorize that
 * sum by card. The credit button shows the wait panel and gives the device a new AuthHandler. That
 * handler runs on the main looper and drops any answer from a handler that is no longer the
 * current `auth`. A 405 answer adds the tip as an item, records the card tender from the approved
 * amount and shows the paid receipt. Any other answer, or the clear button, goes back to the open
 * ticket.
 */
package cloud.talbeza.pos.views

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.CardTender
import cloud.talbeza.pos.controls.Control
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency

class TableAuthView(val payView:TablePayView,var tip:Double): PosView(Pos.app,null),ThemeListener{
    var wait: LinearLayout

    init{
        Pos.app.inflater.inflate(R.layout.table_auth_layout,this)

        val total = findViewById<PosText>(R.id.table_pay_ticket_total)
        total.text = currency(Pos.app.ticket.getDouble("total"))

        val tipText = findViewById<PosText>(R.id.table_pay_auth_tip)
        tipText.text = currency(tip)

        val totalText = findViewById<PosText>(R.id.table_pay_auth_total)
        totalText.text = currency(Pos.app.ticket.getDouble("total") + tip)

        wait = findViewById<LinearLayout>(R.id.table_pay_auth_progress)

        val credit = findViewById<Button>(R.id.table_pay_auth_credit)
        credit.setOnClickListener {
            Logger.d("auth...")
            wait.visibility = View.VISIBLE
            // amount in cents
            val amount = (Math.round((Pos.app.ticket.getDouble("total") + tip) * 100.0).toInt()).toString()
            // Each press makes a fresh handler, so answers to an earlier request fail the identity
            // check and are ignored.
            auth = AuthHandler(CardTender())
            DeviceManager.payment?.authorize(PosObj().put("tender_type","credit").put("transaction_type","credit")
                .put("amount",amount).put("ticket_no",Pos.app.ticket.getInt("ticket_no")),auth!!)
        }

        // Cancel: the device stops, a late answer is dropped and the ticket is shown again.
        findViewById<Button>(R.id.table_pay_auth_clear).setOnClickListener {
            DeviceManager.payment?.cancel()
            auth = null
            toTicket()
        }
    }

    /**
     * This initializer runs after the init block, but `auth` is only set inside click listeners.
     * Those run after construction, so this null never overwrites a live handler.
     */
    var auth: AuthHandler? = null

    fun toTicket() {
        payView.show(TableStartView(payView).also { it.showTicket(true) })
    }

    inner class AuthHandler(val tender:CardTender): Handler(Looper.getMainLooper()) {
        override fun handleMessage(m: Message) {
            Logger.d("auth complete... " + m.what)
            if (this !== auth) return
            //auth complete
            if (m.what == 405) {
                val results = m.obj as PosObj
                wait.visibility = View.INVISIBLE
                Logger.d("payment... " + results.json())
                Control.factory("Item").action(PosObj().put("sku","MP00000").put("amount",tip))
                Pos.app.ticket.put("tip",tip)
                val paid = Pos.app.ticket
                // The approved amount comes back in cents: 2745 becomes 27.45.
                tender.tendered = results["result"].getDouble("approved_amount") / 100.0
                tender.dataCapture = results["result"]
                tender.record()
                // the paid ticket stays on show with its receipt
                Pos.app.setTicket(paid)
                // showTicket(false) leaves the continue button inert, so a paid ticket cannot
                // start another payment.
                payView.show(TableStartView(payView).also { it.showTicket(false) })
            } else toTicket()
        }
    }

    override fun update(theme: Themes) {
         super<ThemeListener>.update(theme)
    }
}
