/*
 * Control whose action returns at once, leaving ticket and displays untouched.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj

class KitchenPrint : Control() {
    override fun _action(posObj: PosObj) {
    }
}
