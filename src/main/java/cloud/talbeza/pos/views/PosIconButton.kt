package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet

/**
 * A button labelled with a glyph of the icon font.
 */
open class PosIconButton(context: Context, attrs: AttributeSet?) : PosButton(context, attrs) {
    init {
        typeface = Views.icons()
    }
}
