/*
 * Shows the sub_total, tax_total and total of Pos.app.ticket as currency, reading them again on
 * every update. It registers with PosDisplays, so screen-wide update and clear calls refresh it.
 * It also registers with Themed, which colours the labels and values at once and again on each
 * theme change.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.extensions.currency

/**
 * The ticket's totals under its lines.
 */
open class TicketFooterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), PosDisplay, ThemeListener {
    private val subtotal: PosText
    private val tax: PosText
    private val total: PosText

    init {
        Pos.app.inflater.inflate(R.layout.ticket_footer_layout, this)
        subtotal = findViewById(R.id.footer_subtotal)
        tax = findViewById(R.id.footer_tax)
        total = findViewById(R.id.footer_total)
        // Filled in before registering, so the totals show even if no display call ever comes.
        update()
        PosDisplays.add(this)
        Themed.add(this)
    }

    override fun update() {
        subtotal.text = Pos.app.ticket.getDouble("sub_total").currency()
        tax.text = Pos.app.ticket.getDouble("tax_total").currency()
        total.text = Pos.app.ticket.getDouble("total").currency()
    }

    /**
     * Clearing only re-reads the ticket, so the footer shows whatever totals the current ticket
     * has.
     */
    override fun clear() = update()

    override fun update(theme: Themes) {
        val color = if (theme == Themes.Dark) Color.WHITE else Color.BLACK
        // The description labels are recoloured by id along with the values, because only the
        // values are kept in fields.
        for (id in listOf(R.id.footer_subtotal_desc, R.id.footer_subtotal, R.id.footer_tax_desc, R.id.footer_tax,
                R.id.footer_total_desc, R.id.footer_total))
            findViewById<PosText>(id).setTextColor(color)
    }
}
