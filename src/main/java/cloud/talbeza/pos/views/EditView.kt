/*
 * Base of the edit screens that the app's keyboard types into. It inflates a fields area for
 * subclasses to fill and an actions bar whose cancel, reset and complete buttons call the
 * overridable methods of the same names. The keyboard asks keyEvent whether keys go to the focused
 * field or to the key hooks. cancel puts the keyboard away and clears the shared input and
 * displays.
 */
package cloud.talbeza.pos.views

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

/**
 * An edit screen typed into from the app's keyboard: its fields above, cancel, reset and complete
 * below.
 */
abstract class EditView : LinearLayout(Pos.app) {
    val editLayout: ViewGroup
    val actionsLayout: ViewGroup
    /**
     * Text colour for fields: black on the light theme, white on any other.
     */
    var fg = if (Themed.theme == Themes.Light) Color.BLACK else Color.WHITE

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        Pos.app.inflater.inflate(R.layout.edit_layout, this)
        editLayout = findViewById(R.id.edit_fields)
        actionsLayout = findViewById(R.id.edit_actions_layout)
        // actions runs from this base init, so an override runs before the subclass's own
        // properties are initialised.
        actions()
    }

    fun posEditField(id: Int, layout: View, text: String): PosEditText {
        val field = layout.findViewById<PosEditText>(id)
        field.setText(text)
        field.setTextColor(fg)
        return field
    }

    /**
     * True: keys go to the focused field; false: to onChange and the other key methods.
     */
    open fun keyEvent(): Boolean = true

    open fun home() {}
    open fun del() {}
    open fun space() {}
    open fun up() {}
    open fun down() {}
    open fun onChange(ch: String) {}

    open fun actions() {
        Pos.app.inflater.inflate(R.layout.edit_actions_layout, actionsLayout)
        findViewById<Button>(R.id.edit_cancel).setOnClickListener { cancel() }
        findViewById<Button>(R.id.edit_reset).setOnClickListener { reset() }
        findViewById<Button>(R.id.edit_complete).setOnClickListener { complete() }
    }

    open fun cancel() {
        Pos.app.keyboardView.swipeLeft()
        Pos.app.input.clear()
        PosDisplays.clear()
    }

    open fun reset() {}
    open fun complete() {}
}
