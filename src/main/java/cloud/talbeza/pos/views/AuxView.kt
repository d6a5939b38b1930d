package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * An auxiliary panel of the root window.
 */
class AuxView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
