/*
 * Shows a ticket header made of an icon, a prompt on the left and echoed text on the right. On
 * construction it inflates its layout, finds the three child views and registers with PosDisplays
 * and Themed. Display events then come in through message, alert and clear, and theme changes
 * through update(theme). The color field keeps the theme's text color, so clear can restore the
 * icon after alert has turned it red.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.trunc

class TicketHeaderLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), PosDisplay, ThemeListener {
    var color: Int = Color.BLACK
    var icon: PosIconText
    var left: PosText
    var right: PosText

    init {
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        val view = Pos.app.inflater.inflate(R.layout.ticket_header_layout, this) as LinearLayout

        icon = this.findViewById<View>(R.id.ticket_header_icon) as PosIconText
        left = this.findViewById<View>(R.id.ticket_header_left) as PosText
        right = this.findViewById<View>(R.id.ticket_header_right) as PosText
        PosDisplays.add(this)
        Themed.add(this)
    }

    /*
        Message may contain prompt_text and echo_text
     */
    fun update(message: PosObj){
        // Each side is replaced only when its key is present and non-empty, so a message with only
        // echo_text leaves the prompt as it was.
        if(message.has("prompt_text") && (message.getString("prompt_text").isNotEmpty()))
            this.left.text = message.getString("prompt_text").trunc(R.integer.ticket_prompt_max)
        if(message.has("echo_text") && (message.getString("echo_text").isNotEmpty())) {
            this.right.text = message.getString("echo_text").trunc(R.integer.ticket_echo_max)
        }
    }

    override fun clear() {
        this.icon.setTextColor(this.color)
        this.icon.text = Pos.app.getString("fa_prompt")
        this.left.text = ""
        this.right.text=""
    }


    override fun message(posObj: PosObj) {
        this.update(posObj)
    }

    override fun alert(alert: String){
        // Only the icon and left text change; the right side keeps its echo until clear runs.
        this.icon.setTextColor(Color.RED)
        this.icon.text = Pos.app.getString("fa_alert")
        this.left.text = alert
    }

    override fun update(theme: Themes) {
        Logger.d("ticket display theme update...")
        // Only Dark gives white text; every other theme falls back to black.
        if(theme == Themes.Dark) {
            color =  Color.WHITE
        } else {
            color =  Color.BLACK
        }
        this.icon.setTextColor(color)
        this.left.setTextColor(color)
        this.right.setTextColor(color)

    }
}
