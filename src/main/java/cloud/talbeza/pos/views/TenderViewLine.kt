/*
 * Builds one row showing a tender description and its amount formatted as currency. It inflates
 * the caller-supplied layout into itself, fills both text views, and colors them to match the
 * current theme.
 */
package cloud.talbeza.pos.views

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.extensions.currency

class TenderViewLine(desc: String, amount: Double, layout: Int) : LinearLayout(Pos.app) {

    init {
        Pos.app.inflater.inflate(layout, this)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val d = findViewById<TextView>(R.id.tender_detail_desc)
        d.text = desc
        val a = findViewById<TextView>(R.id.tender_detail_amount)
        a.text = amount.currency()
        // Both texts get the same color, black for Light and white for Dark, and this covers every
        // Themes value.
        when (Themed.theme) {
            Themes.Light -> {
                a.setTextColor(Color.BLACK)
                d.setTextColor(Color.BLACK)
            }

            Themes.Dark -> {
                a.setTextColor(Color.WHITE)
                d.setTextColor(Color.WHITE)
            }
        }
    }
}
