/*
 * Makes a recalled ticket the current one, either fetched by uuid through posConnect with this
 * object as the callback, or loaded locally by numeric id.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.cloud.NetworkListener
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.PosDisplays

class Recall : Control(), NetworkListener {
    override fun _action(posObj: PosObj) {
        Logger.x("recall... " + posObj.json())
        if(posObj.getBoolean("pos_connect")) {
            // With no posConnect device, nothing happens and no alert is shown.
            if(DeviceManager.posConnect != null) {
                DeviceManager.posConnect?.recall(posObj.getString("uuid"), this)
            }
        } else if(posObj.has("id")) {
            app.setTicket(TicketModel(posObj.getInt("id")))
            PosDisplays.update()
        } else {
            PosDisplays.alert(app.getString("invalid_ticket_id"))
        }
    }

    // posconnect callback
    override fun onSuccess(result: PosObj) {
        app.setTicket(TicketModel(result))
        PosDisplays.update()
        // Reads the uuid from the newly current ticket and passes it to purge on posConnect.
        DeviceManager.posConnect?.purge(app.getTicket().getString("uuid"))
    }
}
