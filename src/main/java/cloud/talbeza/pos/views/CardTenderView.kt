/*
 * Shows a card-payment dialog that lists the Tender's amounts and runs its authorization. Building
 * the view fills a detail grid from the Tender and queues the dialog with DialogControl. accept()
 * starts tender.payment() and turns the accept button into a red cancel button. cancel,
 * updateStatus and stop let other code change the status text and the progress bar afterwards.
 */
package cloud.talbeza.pos.views

import android.graphics.Color
import android.os.Message
import android.view.View
import android.widget.GridLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.Tender
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

import kotlin.math.abs

class CardTenderView(val tender: Tender) : DialogView(Pos.app.getString("pay_card"))
{
    var progress: ProgressBar
    var statusText: TextView
    init
    {
        Logger.d("card tender... ${tender.summary().json()}")
        Pos.app.inflater.inflate(R.layout.card_tender_layout, dialogLayout)
        progress = findViewById(R.id.card_dialog_progress)
        statusText = findViewById(R.id.card_dialog_status)
        statusText.setTextColor(if (Themed.theme == Themes.Light) Color.BLACK else Color.WHITE)
        val detail = findViewById<GridLayout>(R.id.card_dialog_detail)
        val total = tender.total

        // Rows appear on screen in the order they are added here.
        detail.addView(TenderViewLine(Pos.app.getString("sale_total"), total, R.layout.tender_detail))

        detail.addView(TenderViewLine(Pos.app.getString("tendered"), tender.tendered, R.layout.tender_detail))

        if( tender.fees > 0.0 )
            detail.addView(TenderViewLine(Pos.app.getString("service_fee"), tender.fees, R.layout.tender_detail))

        // The total and paid rows appear only when tender.paid is positive.
        if(tender.paid > 0)
        {
            detail.addView(TenderViewLine(Pos.app.getString("total"), tender.total, R.layout.tender_detail))
            detail.addView(TenderViewLine(Pos.app.getString("paid"), tender.paid, R.layout.tender_detail))
            val balance = total - tender.paid
        }

        // abs shows the balance as a positive figure whether it is above or below zero, and a zero
        // balance adds no row.
        if (abs(tender.balance) > 0.0)
        {
            detail.addView(TenderViewLine(Pos.app.getString("balance_due"), abs(tender.balance), R.layout.tender_detail))
        }

        if (tender.returned > 0.0)
        {
            detail.addView(TenderViewLine(Pos.app.getString("change_due"), tender.returned, R.layout.tender_detail))
        }

        // The authorized amount adds the fee to the tendered amount, using the larger row layout.
        // For example, 20.00 tendered plus a 0.50 fee gives 20.50.
        detail.addView(TenderViewLine(Pos.app.getString("auth_amount"), tender.tendered + tender.fees, R.layout.tender_detail_lg))


        DialogControl.addView(this)
    }

    override fun accept() // accept starts the payment
    {
        progress.visibility = View.VISIBLE
        statusText.text = Pos.app.getString("authorizing")
        accept.setBackgroundColor(ContextCompat.getColor(Pos.app,R.color.pos_danger))
        accept.text = Pos.app.getString("cancel")
        tender.payment()
        // Once payment has started, the click listener is replaced, so the next press cancels the
        // tender and closes the dialog instead of paying again.
        accept.setOnClickListener {
            val m = Message.obtain()
            m.what = 407
            m.obj = PosObj().put("result",1).put("message","payment_cancelled")
            tender.cancel()
            DialogControl.close()
        }
    }

    fun cancel(text:String)
    {
        accept.text = Pos.app.getString("cancel")
        statusText.text = text
        progress.visibility = View.INVISIBLE
        accept.setBackgroundColor(ContextCompat.getColor(Pos.app,R.color.pos_danger))
        // This is the same handler accept() installs, so pressing the button here also calls
        // tender.cancel() and closes the dialog.
        accept.setOnClickListener {
            val m = Message.obtain()
            m.what = 407
            m.obj = PosObj().put("result",1).put("message","payment_cancelled")
            tender.cancel()
            DialogControl.close()
        }
    }

    fun updateStatus(text:String)
    {
        statusText.text = text
    }

    fun stop()
    {
        progress.visibility = View.INVISIBLE
    }
}
