/*
 * Builds one customer-display banner row from a PosObj, taking its layout size, text alignment,
 * weight and text from the size, justify, style and text entries.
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

class CustomerBannerLine: LinearLayout {

    constructor(context: Context, p : PosObj) : super(context) {

        // Only normal, big and small inflate a layout, and the content view looked up below must
        // come from one of these.
        when(p.getString("size")) {
            "normal" -> Pos.app.inflater.inflate(R.layout.customer_banner_line_normal, this)
            "big" -> Pos.app.inflater.inflate(R.layout.customer_banner_line_big, this)
            "small" -> Pos.app.inflater.inflate(R.layout.customer_banner_line_small, this)
        }

        val text = findViewById<TextView>(R.id.customer_banner_content)
        // Unknown justify values leave the gravity that the layout sets.
        when(p.getString("justify")) {
            "center" -> { text.gravity = Gravity.CENTER_HORIZONTAL }
            "left" -> { text.gravity = Gravity.START }
            "right" -> { text.gravity = Gravity.END }
        }

        // Styles other than bold and bold_italic keep the layout's typeface.
        var style = p.getString("style")
        if(style == "bold") {
            text.setTypeface(text.typeface, Typeface.BOLD)
        }else if( style == "bold_italic" ) {
            text.setTypeface( text.typeface, Typeface.BOLD_ITALIC)
        }

        text.text = p.getString("text")

    }

}
