package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.PosDisplays

/**
 * Puts the ticket aside as an open tab (state 3; also on the POS Connect server when there is
 * one) and starts a new ticket.
 */
open class Suspend : Control() {
    override fun _action(po: PosObj) {
        val ticket = Pos.app.ticket
        ticket.put("state", 3).update()
        DeviceManager.posConnect?.suspend(ticket)
        Pos.app.newTicket()
        PosDisplays.clear()
        PosDisplays.update()
    }
}
