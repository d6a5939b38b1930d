/*
 * Inflates a customer ticket summary row that shows a description and a currency-formatted amount
 * on a background that alternates by position.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.extensions.currency

class CustomerSummaryLine : LinearLayout {

    constructor(context: Context, desc : String, amount : Double, pos : Int) : super(context) {
        Pos.app.inflater.inflate(R.layout.customer_ticket_summary_line, this)

        val d = findViewById<PosText>(R.id.customer_ticket_summary_line_desc)
        val a = findViewById<PosText>(R.id.customer_ticket_summary_line_amount)

        d.text = desc
        a.text = amount.currency()

        // Odd positions get the odd-row colour and even ones, including 0, the even colour; a
        // negative odd position gives -1 here, so it takes the even colour.
        if(pos % 2 == 1) {
            this.setBackgroundResource(R.color.light_odd_bg)
        }else{
            this.setBackgroundResource(R.color.light_even_bg)
        }
    }
}
