/*
 * Builds one summary row of a customer ticket from a description and an amount formatted with
 * currency(). The background alternates with pos, so pos 3 takes light_odd_bg and pos 4
 * light_even_bg.
 */
package cloud.talbeza.pos.views

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.extensions.currency

@SuppressLint("ViewConstructor")
class CustomerSummaryLineView(context: Context, desc: String, amount: Double, pos: Int):
    LinearLayout(context)
{
    init {
        val inflater = Pos.app.inflater
        inflater.inflate(R.layout.customer_ticket_summary_line, this)
        val d = findViewById<PosText>(R.id.customer_ticket_summary_line_desc)
        val a = findViewById<PosText>(R.id.customer_ticket_summary_line_amount)

        d.text = desc
        a.text = amount.currency()
        if (pos %2 == 1) setBackgroundResource(R.color.light_odd_bg)
        else setBackgroundResource(R.color.light_even_bg)
    }
}
