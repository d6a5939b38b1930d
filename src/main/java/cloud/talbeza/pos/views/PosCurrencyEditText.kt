/*
 * Currency entry field that treats every typed digit as cents and reformats the text on each
 * change, without showing the soft keyboard on focus.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet

import cloud.talbeza.pos.util.extensions.currency

/**
 * Pos currency edit text
 *
 * @constructor
 *
 * @param context
 * @param attrs
 */
open class PosCurrencyEditText : PosEditText, TextWatcher {

    /**
     * Set while onTextChanged rewrites the text, so the nested callback from setText returns at
     * once instead of recursing.
     */
    var ignore = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        setRawInputType(InputType.TYPE_CLASS_TEXT)
        setTextIsSelectable(false)
        this.showSoftInputOnFocus = false
    }

    override fun del() {
        setText("0.00")
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        if (ignore) {
            return
        }

        ignore = true

        if(s.isNotEmpty()) {

            // Stripping the symbols turns '$1.234' into '1234', which divided by 100 gives 12.34
            // before currency() formats it.
            val str = s.toString().replace("[$,.]".toRegex(), "")
            val value = (str.toDouble() / 100) .currency()
            setText(value)
            setSelection(length())
        }

        ignore = false
    }

    override fun afterTextChanged(s: Editable?) {
        setSelection(length())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used by implementation
    }
}
