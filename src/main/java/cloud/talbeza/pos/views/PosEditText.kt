package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * A field typed into from the app's own keyboard.
 */
open class PosEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        showSoftInputOnFocus = false
    }

    /**
     * Takes a key of the app's keyboard.
     */
    open fun key(ch: String) {
        text?.insert(selectionStart.coerceAtLeast(0), ch)
    }

    open fun del() {
        val at = minOf(selectionStart, selectionEnd)
        val end = maxOf(selectionStart, selectionEnd)
        if (at in 0 until end) text?.delete(at, end)
        else if (at > 0) text?.delete(at - 1, at)
    }

    fun clear() {
        setText("")
    }

    /**
     * The text is acceptable to save.
     */
    open fun valid(): Boolean = true
}
