/*
 * Builds one text line of the customer banner from a PosObj. The "size" entry picks one of three
 * layouts, then "justify", "style" and "text" configure its customer_banner_content TextView.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.PosObj

class CustomerBannerLineView : LinearLayout {
    constructor(context: Context, p: PosObj): super(context) {
        when (p.getString("size")) {
            "normal" -> Pos.app.getInflater().inflate(R.layout.customer_banner_line_normal, this)
            "big" -> Pos.app.getInflater().inflate(R.layout.customer_banner_line_big, this)
            "small" -> Pos.app.getInflater().inflate(R.layout.customer_banner_line_small, this)
        }
        val line = findViewById<TextView>(R.id.customer_banner_content)

        // An unlisted justify value keeps the gravity defined by the inflated layout.
        when (p.getString("justify")) {
            "center" -> line.setGravity(Gravity.CENTER_HORIZONTAL)
            "left" -> line.setGravity(Gravity.START)
            "right" -> line.setGravity(Gravity.END)
        }
        // Only bold and bold_italic change the typeface, and both keep the layout's font family.
        // Other values leave the typeface as the layout set it.
        when (p.getString("style")) {
            "bold" -> line.setTypeface(line.getTypeface(), Typeface.BOLD)
            "bold_italic" -> line.setTypeface(line.getTypeface(), Typeface.BOLD_ITALIC)
        }
        line.setText(p.getString("text"))

    }
}
