/*
 * Builds one ticket row for a linked item from a TicketItemModel, filling an indent strip, an
 * icon, a description and an amount. The constructor picks the icon and amount by link_type and
 * strikes text through for void items. It then colors the row for the current theme and registers
 * it with Themed.
 */
package cloud.talbeza.pos.views

import android.graphics.Color
import android.widget.LinearLayout
import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.extensions.currency

class ItemLinkLine(ti : TicketItemModel, indents : Int, isVoid : Boolean) : LinearLayout(app), ThemeListener
{
    // One indent unit inflated from its own layout, added repeatedly to the indent strip.
    inner class ItemLineIndent : LinearLayout(app)
    {
        init {
            app.inflater.inflate(R.layout.ticket_item_indent, this)
        }
    }

    lateinit var indent : LinearLayout
    lateinit var desc : PosText
    lateinit var amount : PosText
    lateinit var icon : PosIconText

    init {
        app.inflater.inflate(R.layout.ticket_item_link_line, this)

        indent = findViewById(R.id.ticket_item_link_line_indent)
        icon = findViewById(R.id.ticket_item_link_line_icon)
        desc = findViewById(R.id.ticket_item_link_line_desc)
        amount = findViewById(R.id.ticket_item_link_line_amount)

        // The range is inclusive, so indents = 2 adds three indent units.
        for (i in 0..indents) indent.addView(ItemLineIndent())

        desc.text = ti.getString("item_desc")

        // Only link_type 0 shows the extended amount with a link icon; any other type leaves the
        // amount as inflated and shows a turn-down icon.
        if (ti.getInt("link_type") == 0)
        {
            amount.text = ti.extAmount().currency()
            icon.text = app.getString("@string/fa_link")
        }
        else
        {
            icon.text = app.getString("@string/fa_turn_down_right")
        }

        if (isVoid)
        {
            desc.strikeThrough()
            amount.strikeThrough()
        }
        else
        {
            desc.normal()
            amount.normal()
        }

        // Applies the current theme before registering, so the colors are set from the start.
        update(Themed.theme)
        Themed.add(this)
    }

    override fun update(theme: Themes)
    {
        // Colors come from Themed.theme, not the theme argument: black text for Light, white for
        // Dark.
        when (Themed.theme)
        {
            Themes.Light -> {
                icon.setTextColor(Color.BLACK)
                desc.setTextColor(Color.BLACK)
                amount.setTextColor(Color.BLACK)
            }

            Themes.Dark -> {
                icon.setTextColor(Color.WHITE)
                desc.setTextColor(Color.WHITE)
                amount.setTextColor(Color.WHITE)
            }
        }
    }
}
