/*
 * Inflates a customer ticket tender row that shows the tender's amount and tendered amount, both
 * currency-formatted, on a background that alternates by row position.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.models.TicketTenderModel
import cloud.talbeza.pos.util.extensions.currency

class CustomerTenderLine : LinearLayout {

    constructor(context: Context, tt : TicketTenderModel, pos: Int) : super(context) {
        Pos.app.inflater.inflate(R.layout.customer_ticket_tender_line, this)

        val total = findViewById<PosText>(R.id.customer_ticket_tender_total)
        val paid = findViewById<PosText>(R.id.customer_ticket_tender_paid)

        // The amount goes in the total field and tendered_amount in the paid field.
        total.text = tt.getDouble("amount").currency()
        paid.text = tt.getDouble("tendered_amount").currency()

        // Same parity rule as the summary row: an odd pos takes the odd colour, and any other
        // value the even colour.
        if(pos % 2 == 1) {
            this.setBackgroundResource(R.color.light_odd_bg)
        }else{
            this.setBackgroundResource(R.color.light_even_bg)
        }

    }
}
