/*
 * A control whose action does nothing: _action ignores its data.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj

class PrintLastReceipt : Control() {

    public override fun _action(posObj: PosObj) {
    }
}
