/*
 * The four directions a swipe can take.
 */
package cloud.talbeza.pos.views

enum class SwipeDir {
    Left,
    Right,
    Up,
    Down
}
