/*
 * Builds a full-width ticket row for an item add-on by inflating a layout into itself, showing an
 * icon and the captured add-on text, and coloring the text for the current theme.
 */
package cloud.talbeza.pos.views

import android.graphics.Color
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import java.util.HashMap

/**
 * displays the captured add-on text of a ticket item
 */
class ItemAddonMultiLineView(tia: PosObj, isVoid: Boolean) : LinearLayout(app) {
    init {
        Logger.d("addon multi line... $isVoid ${tia.json()}")
        val inflater = app.inflater
        // Inflating with this view as root attaches the layout's children here, which the
        // findViewById calls below depend on.
        inflater.inflate(R.layout.ticket_item_addon_multi_line, this)
        setLayoutParams(LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val icon: PosIconText = findViewById(R.id.ticket_item_addon_line_icon)
        val desc: EditText = findViewById(R.id.ticket_item_addon_line_desc)
        val amount: PosText = findViewById(R.id.ticket_item_addon_line_amount)
        icon.setText(app.getString("fa_text"))
        // The item must hold an "addon_data_capture" entry, or the !! throws and the row is not
        // built.
        desc.setText((tia as HashMap<String, PosObj>).get("addon_data_capture")!!.getString("addon_text"))
        // Description and amount share one text color chosen per theme.
        when (Themed.getTheme()) {
            Themes.Light -> {
                desc.setTextColor(Color.BLACK)
                amount.setTextColor(Color.BLACK)
            }
            Themes.Dark -> {
                desc.setTextColor(Color.WHITE)
                amount.setTextColor(Color.WHITE)
            }
        }
    }
}
