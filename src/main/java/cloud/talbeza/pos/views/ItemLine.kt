/*
 * Inflates a ticket-line layout and fills in quantity, description and extended amount in the
 * theme's text colour. A pointing-hand icon marks the line when its position is among the app's
 * selected values. Each add-on is listed as a note, a minus line or a plus line, and each linked
 * item gets a line of its own. Subclasses can swap the layout and both containers through the
 * three open methods.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.models.TicketItemAddonModel
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency

/**
 * A ticket line: quantity, description and amount, with its add-ons and linked items under it.
 * A tap runs onSelect.
 */
open class ItemLine(context: Context, val ti: TicketItemModel, val pos: Int, onSelect: ((ItemLine) -> Unit)?) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        Pos.app.inflater.inflate(itemLayout(), this)
        // White on the dark theme, black on any other.
        val color = if (Themed.theme == Themes.Dark) Color.WHITE else Color.BLACK
        for ((id, text) in listOf(R.id.ticket_item_line_quantity to ti.getString("quantity"),
                R.id.ticket_item_line_desc to ti.getString("item_desc"),
                R.id.ticket_item_line_amount to ti.extAmount().currency())) {
            // A layout without one of these views skips that field instead of failing.
            findViewById<PosText>(id)?.let { it.text = text; it.setTextColor(color) }
        }
        findViewById<PosIconText>(R.id.ticket_item_line_select)?.text =
            if (Pos.app.selectValues.contains(pos)) Pos.app.getString("fa_hand_point_right") else ""
        // A null container here makes every add-on quietly left out.
        val addons = findViewById<LinearLayout>(itemAddonLayout())
        for (tia in ti.addons()) {
            when (tia.getInt("addon_type")) {
                // Notes get the multi-line view; substitutions show with "- " and every other
                // addon type with "+ ".
                TicketItemAddonModel.MODIFIER_NOTES -> addons?.addView(ItemAddonMultiLineView(tia, false))
                TicketItemAddonModel.MODIFIER_SUB -> addons?.addView(ItemNoteLine(PosObj().put("note", "- " + tia.getString("addon_description")), false))
                else -> addons?.addView(ItemNoteLine(PosObj().put("note", "+ " + tia.getString("addon_description")), false))
            }
        }
        for (link in ti.items()) findViewById<LinearLayout>(itemLinkLayout())?.addView(ItemLinkLine(link, 0, false))
        // Without onSelect the line is display-only and takes no taps.
        if (onSelect != null) setOnClickListener { onSelect(this) }
    }

    open fun itemLayout(): Int = R.layout.ticket_item_line

    open fun itemAddonLayout(): Int = R.id.ticket_item_addon_layout

    open fun itemLinkLayout(): Int = R.id.ticket_item_link_layout
}
