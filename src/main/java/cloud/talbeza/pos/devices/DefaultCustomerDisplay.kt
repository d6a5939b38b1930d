/*
 * A customer display that does nothing and registers itself as the shared display as soon as it is
 * built.
 */
package cloud.talbeza.pos.devices

import cloud.talbeza.pos.models.TicketModel

class DefaultCustomerDisplay : CustomerDisplay() {
    init {
        success(this)
    }

    override fun deviceName() = "Default customer display"

    override fun clear() {
    }

    override fun update(ticket: TicketModel) {
    }

    override fun text(text: String, lineNo: Int) {
    }


}
