/*
 * Declares the update and home calls a menu control must provide.
 */
package cloud.talbeza.pos.views

interface PosMenuControl {
    fun update()
    fun home()
}
