package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * A glyph of the icon font; its text is one of the fa_ strings.
 */
open class PosIconText(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        typeface = Views.icons()
    }
}
