/*
 * Shows a ticket header row of an icon and left and right text fields, filled from a layout
 * inflated when the view is built. Both PosDisplay and ThemeListener are implemented, and the view
 * adds itself to PosDisplays and Themed at construction. The idle state shows a thumbs-up icon
 * with an idle message, and an alert swaps in a red thumbs-down icon with the alert text. Message
 * objects fill the left field from prompt_text and the right field from echo_text. A theme change
 * recolors all three fields and stores the color that clear() later reuses for the icon.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.trunc

class TicketHeaderView(context: Context, attrs: AttributeSet):LinearLayout(context, attrs), PosDisplay, ThemeListener {
    /**
     * Text color of the current theme, kept so clear() can undo the red that alert() puts on the
     * icon.
     */
    var color:Int = Color.BLACK
    var icon:PosIconText
    var left:PosText
    var right:PosText

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        val layout = Pos.app.inflater.inflate(R.layout.ticket_header_layout, this) as LinearLayout
        icon = findViewById(R.id.ticket_header_icon) as PosIconText
        left = findViewById(R.id.ticket_header_left) as PosText
        right = findViewById(R.id.ticket_header_right) as PosText
        PosDisplays.add(this)
        Themed.add(this)
    }
    override fun del() {
        super.del()
    }
    override fun enter() {
        super.enter()
    }
    override fun message(message: String) {
        super.message(message)
    }
    override fun prompt(message: String) {
        super.prompt(message)
    }

    override fun update() {
        super<PosDisplay>.update()
    }

    fun update(message:PosObj) {
            // A missing or empty field leaves its text as it was, so a message carrying only
            // echo_text keeps the earlier prompt on the left.
            if(message.has("prompt_text") && message.getString("prompt_text").length > 0) {
                left.text = trunc(message.getString("prompt_text"),R.integer.ticket_prompt_max)
            }
            if(message.has("echo_text") && message.getString("echo_text").length > 0) {
                right.text = trunc(message.getString("echo_text"), R.integer.ticket_echo_max)
            }
    }
    override fun clear() {
        var idleMessage = Pos.app.getString("scan_or_enter_sku")
        // A configured idle_message takes the place of the default string resource.
        if (Config.has("idle_message")) idleMessage = Config.getString("idle_message");

        icon.setTextColor(color)
        icon.text = Pos.app.getString("fa_thumbs_up")
        left.text = idleMessage
        right.text = ""
    }
    override fun message(message: PosObj) {
        update(message)
    }

    override fun alert(message: String) {
        // The icon stays red until clear() runs or a theme update resets its color.
        icon.setTextColor(Color.RED)
        icon.text = Pos.app.getString("fa_thumbs_down")
        left.text = message
        right.text = ""
    }
    override fun update(theme: Themes) {
        Logger.d("ticket display theme update...")
        // Every theme other than Dark gets black text.
        if(theme == Themes.Dark) color = Color.WHITE
        else color = Color.BLACK
        icon.setTextColor(color)
        left.setTextColor(color)
        right.setTextColor(color)
    }
}
