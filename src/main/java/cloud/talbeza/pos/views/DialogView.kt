/*
 * Base class for the slide-in dialogs. Its init inflates layout() into itself, applies the theme
 * background, sets the title and calls actions, so subclass overrides of layout and actions run
 * before the subclass's own properties are initialized. Swiping right cancels and the enter key
 * accepts. cancel clears app input and closes through DialogControl.
 */
package cloud.talbeza.pos.views

import android.graphics.Color
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.PosObj

abstract class DialogView(title: String): PosSwipeView(Pos.app, null), PosDisplay, SwipeListener {
    /**
     * Foreground color for subclasses: black on the light theme and white otherwise. The title
     * ignores it and is always white.
     */
    var fg = Color.BLACK
    protected var dialogLayout: LinearLayout
    lateinit var dialogActions: LinearLayout
    lateinit var accept: Button

    override fun clear() {
        super<PosDisplay>.clear()
    }

    override fun del() {
        super<PosDisplay>.del()
    }

    override fun prompt(message: String) {
        super<PosDisplay>.prompt(message)
    }

    override fun alert(message: String) {
        super<PosDisplay>.alert(message)
    }

    override fun update() {
        super<PosDisplay>.update()
    }


    override fun swipeRight() {
        cancel()
    }

    override fun swipeLeft() {}
    override fun swipeUp() {}
    override fun swipeDown() {}

    override fun enter() {
        accept()
    }

    init {
        Pos.app.inflater.inflate(layout(), this)
        dialogLayout = findViewById(R.id.dialog_layout)

        if (Themed.theme == Themes.Light) {
            this.setBackgroundResource(R.drawable.dialog_bg_light)
            fg = Color.BLACK
        } else {
            this.setBackgroundResource(R.drawable.dialog_bg_dark)
            fg = Color.WHITE
        }
        // dialogActions is only bound for the default layout, so a subclass returning another
        // layout must override actions without using it.
        if (layout() == R.layout.dialog_container_layout)
            dialogActions = findViewById(R.id.dialog_actions_layout)
        val dialog_title = findViewById<TextView>(R.id.dialog_title)
        dialog_title.setText(title)
        dialog_title.setTextColor(Color.WHITE)
        actions(this)
    }

    @LayoutRes
    open fun layout(): Int {
        return R.layout.dialog_container_layout
    }

    open fun actions(dialogView: DialogView) {
        Pos.app.inflater.inflate(R.layout.dialog_default_action, dialogActions)
        accept = findViewById(R.id.dialog_accept)
        accept.setOnClickListener {
            accept()
        }
    }
    open fun complete() {

    }
    /**
     * Does nothing here; subclasses supply the accept behavior used by the default button, the
     * enter key and DialogControl.accept.
     */
    open fun accept() {

    }

    open fun cancel() {
        Pos.app.input.clear()
        DialogControl.close()
    }

    override fun message(message: String) {

    }

    override fun message(message: PosObj) {
    }


}
