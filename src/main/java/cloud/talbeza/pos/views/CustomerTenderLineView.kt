/*
 * Builds one tender row of a customer ticket from a TicketTenderModel, showing its amount and
 * tendered_amount, each formatted with currency(). Both text views are looked up right after
 * inflation, so the layout must contain both ids.
 */
package cloud.talbeza.pos.views

import android.annotation.SuppressLint
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.models.TicketTenderModel
import cloud.talbeza.pos.util.extensions.currency

@SuppressLint("ViewConstructor")
class CustomerTenderLineView(tt: TicketTenderModel): LinearLayout(app)
{
    init
    {
        app.inflater.inflate(R.layout.customer_ticket_tender_line, this)

        val total = findViewById<PosText>(R.id.customer_ticket_tender_total)
        val paid = findViewById<PosText>(R.id.customer_ticket_tender_paid)

        total.text = tt.getDouble("amount").currency()
        paid.text = tt.getDouble("tendered_amount").currency()
    }
}
