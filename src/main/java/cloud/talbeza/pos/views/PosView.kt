package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The base of the app's screens and panels.
 */
open class PosView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    /**
     * Called when the view is shown again, e.g. as a tab.
     */
    open fun updateView() {}
}
