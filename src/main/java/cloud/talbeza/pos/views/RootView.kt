package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos

/**
 * The main area of the window: it shows one screen at a time.
 */
class RootView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Replaces the screen with the layout and returns the new screen's root.
     */
    fun show(layout: Int): View {
        removeAllViews()
        PosDisplays.clearDisplays()
        Pos.app.inflater.inflate(layout, this, true)
        return getChildAt(0)
    }
}
