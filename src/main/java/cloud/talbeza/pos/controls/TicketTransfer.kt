package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.cloud.Network
import cloud.talbeza.pos.cloud.PosNetworkServer
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.DialogControl
import cloud.talbeza.pos.views.PosDisplays
import cloud.talbeza.pos.views.TicketTransferView

/**
 * Sends the ticket to a table device: a QR code of this device's {ip, port} is shown, and the
 * ticket is served once on that port to the device that scans it; the register then starts a new
 * ticket.
 */
class TicketTransfer : Control(), ControlListener {
    lateinit var server: PosNetworkServer
    val app = Pos.app

    override fun _action(po: PosObj) {
        val port = po.getInt("port")
        server = PosNetworkServer(port, this, Pos.app.ticket.json())
        TicketTransferView(PosObj().put("ip", Network.ip()).put("port", port).jsonObject().toString())
    }

    /**
     * The table device has the ticket (called on the server's thread).
     */
    override fun accept(result: PosObj) {
        server.close()
        app.runOnUiThread {
            DialogControl.close()
            app.newTicket()
            PosDisplays.clear()
            PosDisplays.update()
        }
    }
}
