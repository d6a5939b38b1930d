/*
 * Read-only summary that fills the ticket total, the tip and their sum from the current ticket
 * once, at construction. Later changes to the ticket or tip are not shown, because no other code
 * here writes these fields.
 */
package cloud.talbeza.pos.views

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.extensions.currency

class TableConfirmView(payView:TablePayView,tip:Double):PosView(Pos.app,null),ThemeListener {

    init{
        Pos.app.inflater.inflate(R.layout.table_confirm_layout, this)
        val total = findViewById<PosText>(R.id.table_pay_ticket_total)
        total.text = currency(Pos.app.ticket.getDouble("total"))

        val tipText = findViewById<PosText>(R.id.table_pay_confirm_tip)
        tipText.text = currency(tip)

        val totalText = findViewById<PosText>(R.id.table_pay_confirm_total)
        totalText.text = currency(Pos.app.ticket.getDouble("total") + tip)
    }
    override fun update(theme: Themes) {
        super<ThemeListener>.update(theme)
    }
}
