/*
 * Callback interface whose accept and update default to doing nothing, plus constants numbered 0
 * to 4.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj

interface ControlListener {
    fun accept(result : PosObj) {}
    fun update() {}
    companion object {
        val TEXT = 0
        val INTEGER = 1
        val DECIMAL = 2
        val CURRENCY = 3
        val ANY = 4
    }
}
