package cloud.talbeza.pos.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.EditText
import android.widget.LinearLayout
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.PosObj

/**
 * View - Data entry field for multiline item add on
 * @param context The calling application context
 * @param tia The ticket item addon holding the captured text
 */

@SuppressLint("ViewConstructor")
class ItemAddonMultiLine(context: Context, tia:PosObj) : LinearLayout(context) {
    init {
        Pos.app.inflater.inflate(R.layout.ticket_item_addon_multi_line,this)
        // Fills the parent's width and grows in height with the text.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        val icon = findViewById<PosIconText>(R.id.ticket_item_addon_line_icon)
        val desc = findViewById<EditText>(R.id.ticket_item_addon_line_desc)
        val amount = findViewById<PosText>(R.id.ticket_item_addon_line_amount)
        icon.setText(Pos.app.getString("fa_text"))
        // An absent addon_data_capture gives empty text.
        desc.setText(tia["addon_data_capture"].getString("addon_text"))
        // Colours are set once here and this view does not listen for theme changes, so a later
        // theme switch does not recolour it.
        when (Themed.Companion.theme) {
            Themes.Light -> {
                desc.setTextColor(Color.BLACK)
                amount.setTextColor(Color.BLACK) }
            Themes.Dark -> {
                desc.setTextColor(Color.WHITE)
                amount.setTextColor(Color.WHITE) }
        }
    }
}
