/*
 * Feeds touches to a GestureDetector and turns each fling into one of four overridable swipe
 * methods, chosen by whether the horizontal or the vertical distance of the fling is larger.
 */
package cloud.talbeza.pos.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout

import kotlin.math.abs

/**
 * A view that a fling moves: each direction calls its swipe method.
 */
open class PosSwipeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector follow the rest of the gesture and report the
        // fling.
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            // For example, dx=120 with dy=-40 calls swipeRight, and dx=-10 with dy=-90 calls
            // swipeUp; equal distances go to the vertical branch.
            if (abs(dx) > abs(dy)) { if (dx > 0) swipeRight() else swipeLeft() }
            else { if (dy > 0) swipeDown() else swipeUp() }
            return true
        }
    })

    /**
     * The detector sees touches headed for child views, but returning false leaves them with the
     * children, so a fling that starts over a button still counts as a swipe.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun swipeLeft() {}
    open fun swipeRight() {}
    open fun swipeUp() {}
    open fun swipeDown() {}
}
