/*
 * Opens the customer search view; the accept callback is empty, so any result delivered to it is
 * dropped.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.CustomerSearchView

class EnterCustomer : Control(), ControlListener {
    override fun _action(posObj: PosObj) {
        CustomerSearchView()
    }

    override fun accept(result: PosObj) {

    }
}
