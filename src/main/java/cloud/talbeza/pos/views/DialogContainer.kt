package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holds the dialog that DialogControl shows; hidden until then.
 */
class DialogContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        visibility = INVISIBLE
    }
}
