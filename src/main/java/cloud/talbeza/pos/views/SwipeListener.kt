/*
 * Callback contract for swipe gestures; both hooks default to doing nothing.
 */
package cloud.talbeza.pos.views

interface SwipeListener {
    fun onSwipe(dir: SwipeDir) {}
    fun swipeOff(){}
}
