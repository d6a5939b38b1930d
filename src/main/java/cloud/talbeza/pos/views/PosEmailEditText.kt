package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet

import cloud.talbeza.pos.util.extensions.isValidEmail

/**
 * An email field: empty or a well formed address.
 */
class PosEmailEditText(context: Context, attrs: AttributeSet?) : PosEditText(context, attrs) {
    override fun valid(): Boolean = text.isNullOrEmpty() || text.isValidEmail()
}
