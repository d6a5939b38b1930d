package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.util.PosObj

class RemoveAddon : TicketModifier() {
    override fun _action(posObj: PosObj) {
        // Addons are dropped both in memory and from ticket_item_addons for each selected item.
        app.getTicket().selectItems().forEach{ ti ->
            ti.addons().clear()
            ti.remove("addon_id")
            DB.exec("delete from ticket_item_addons where ticket_item_id = " + ti.getInt("id"))
        }

        // Marked dirty, then updated, before the displays refresh.
        app.getTicket().setDirty(true)
        app.getTicket().update()
        updateDisplays()
    }
}
