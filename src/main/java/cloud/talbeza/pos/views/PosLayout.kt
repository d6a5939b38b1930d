package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The base of the layouts placed in XML screens.
 */
open class PosLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
