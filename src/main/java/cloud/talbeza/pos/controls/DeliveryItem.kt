/*
 * Item subclass whose action ignores its PosObj and does nothing.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj

class DeliveryItem : Item() {
    override fun _action(po : PosObj) {}
}
