/*
 * Single-method interface through which a result PosObj is passed back.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj

interface CurrencyControl {
    fun accept(posObj : PosObj)
}
