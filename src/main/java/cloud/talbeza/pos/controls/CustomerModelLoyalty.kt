/*
 * Links a customer to the current ticket. When the PosObj has a uuid, the matching customer is
 * loaded, and both its id and the model are put on the ticket.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.models.CustomerModel
import cloud.talbeza.pos.util.PosObj

class CustomerModelLoyalty : Control() {
    override fun _action(po : PosObj) {
        if (po.has("uuid")) {
            val customer = CustomerModel().select("uuid", po.getString("uuid"))
            Pos.app.ticket.put("customer_id", customer.getInt("id"))
            Pos.app.ticket.put("customer", customer)
        }
    }
}
