/*
 * Callback for input results; by default it reports type "string" and ignores accepted values.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj

interface InputListener {

    fun type(): String {
        return "string"
    }
    fun accept(result : PosObj) {

    }

    /**
     * Input kind codes, numbered 0 through 3.
     */
    companion object {
        val TEXT = 0
        val INTEGER = 1
        val DECIMAL = 2
        val CURRENCY = 3
    }
}
