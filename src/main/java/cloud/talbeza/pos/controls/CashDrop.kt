/*
 * Control whose action accepts a PosObj and performs no work.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj

class CashDrop : Control() {
    override fun _action(po : PosObj) {}
}
