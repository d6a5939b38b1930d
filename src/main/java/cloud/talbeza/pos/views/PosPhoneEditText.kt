package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet

import cloud.talbeza.pos.util.extensions.phone

/**
 * A phone field, shown in the country's format once it loses focus.
 */
class PosPhoneEditText(context: Context, attrs: AttributeSet?) : PosEditText(context, attrs) {
    init {
        setOnFocusChangeListener { _, focused -> if (!focused && !text.isNullOrEmpty()) setText(text.toString().phone()) }
    }
}
