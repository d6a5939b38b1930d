/*
 * Hosts one edit view above an alphabetic keyboard and starts hidden. show rebuilds the whole
 * keyboard for the given view and wires every PosButton found by walking the key layout. Each key
 * goes to the focused PosEditText when the view's keyEvent allows it, and to the view's own hooks
 * otherwise. swipeLeft hides and empties it.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

/**
 * The app's own keyboard, shown with the edit screen it types into; a left swipe puts it away.
 */
class KeyboardView(context: Context, attrs: AttributeSet?) : PosSwipeView(context, attrs) {
    private var editView: EditView? = null
    private var shift = false

    init {
        visibility = GONE
    }

    fun show(view: EditView) {
        // Clearing first drops any previous edit view and its keys before the new ones are added.
        removeAllViews()
        Pos.app.inflater.inflate(R.layout.keyboard_layout, this)
        findViewById<LinearLayout>(R.id.keyboard_view).addView(view)
        val keys = findViewById<LinearLayout>(R.id.keyboard_keys)
        Pos.app.inflater.inflate(R.layout.keyboard_alpha, keys)
        bindKeys(keys)
        editView = view
        visibility = VISIBLE
    }

    private fun bindKeys(v: View) {
        if (v is PosButton) v.setOnClickListener { key(v) }
        else if (v is ViewGroup) for (i in 0 until v.childCount) bindKeys(v.getChildAt(i))
    }

    private fun key(b: PosButton) {
        val edit = editView ?: return
        // When the focus is not a PosEditText, field is null and the key falls to the view's hook.
        val field = if (edit.keyEvent()) edit.findFocus() as? PosEditText else null
        when (b.id) {
            R.id.keyboard_del -> field?.del() ?: edit.del()
            R.id.keyboard_space -> field?.key(" ") ?: edit.space()
            R.id.keyboard_up -> edit.up()
            R.id.keyboard_down -> edit.down()
            // Shift toggles and stays on until pressed again; it changes only the case of the
            // typed letters.
            R.id.keyboard_shift -> shift = !shift
            else -> {
                val ch = if (shift) b.text.toString().uppercase() else b.text.toString().lowercase()
                field?.key(ch) ?: edit.onChange(ch)
            }
        }
    }

    override fun swipeLeft() {
        visibility = GONE
        removeAllViews()
        editView = null
    }
}
