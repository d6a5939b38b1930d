/*
 * One text line for each tender: the tender_type string followed by the amount formatted as
 * currency.
 */
package cloud.talbeza.pos.views

import android.graphics.Color
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.models.TicketTenderModel
import cloud.talbeza.pos.util.extensions.currency

/**
 * A tender of the ticket on the POS screen.
 */
class TenderLine(tender: TicketTenderModel) : LinearLayout(Pos.app) {
    init {
        Pos.app.inflater.inflate(R.layout.ticket_tender_line, this)
        val line = findViewById<PosText>(R.id.ticket_tender_line)
        line.text = Pos.app.getString(tender.getString("tender_type")) + " " + tender.getDouble("amount").currency()
        // The colour is set once, when the line is built; TenderLine is not a ThemeListener, so a
        // later theme change leaves it as drawn.
        line.setTextColor(if (Themed.theme == Themes.Dark) Color.WHITE else Color.BLACK)
    }
}
