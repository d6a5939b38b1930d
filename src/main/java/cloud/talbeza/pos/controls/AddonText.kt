/*
 * Attaches a free-text note to the selected ticket item. _action needs a ticket with items and a
 * selected item, then opens a landscape or portrait entry view with this object as listener.
 * accept later saves the result as a notes addon in the database and on the item, then refreshes
 * the ticket and displays.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.models.TicketItemAddonModel
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.AddonTextPortView
import cloud.talbeza.pos.views.AddonTextView
import cloud.talbeza.pos.views.PosDisplays

class AddonText : Control(), ControlListener {
    lateinit var ti: TicketItemModel

    override fun update() {}
    override fun _action(po : PosObj) {
        if (!Pos.app.ticket.hasItems()) {
            PosDisplays.alert(Pos.app.getString("invalid_operation"))
            return
        }

        if (Pos.app.select < 0) {
            PosDisplays.alert(Pos.app.getString("select_item"))
            return
        }

        ti = Pos.app.ticket.items[Pos.app.select]
        // Only "land" and "port" open a view; any other value leaves the action without effect.
        val orientation = Config.get("device_data").getString("orienation")

        if (orientation == "land") {
            AddonTextView(ti, this)
        } else if (orientation == "port") {
            AddonTextPortView(ti, this)
        }
    }

    override fun accept(result: PosObj) {
        // Notes addons are removed before the new one is added, so repeated edits replace the note
        // rather than stack copies.
        if (ti.hasAddons()) {
            ti.removeAddons(listOf(TicketItemAddonModel.MODIFIER_NOTES))
        }

        val tia = TicketItemAddonModel()

        tia.put("ticket_item_id", ti.getInt("id")).put("addon_type", TicketItemAddonModel.MODIFIER_NOTES).put("addon_amount", 0.0).put("addon_quantity", 1).put("addon_data_capture", result.toString())
        val id = DB.insert("ticket_item_addons", tia)
        // The returned database id is copied back so the in-memory addon matches its stored row.
        tia.put("id", id)
        ti.addons().add(tia)

        Logger.x("t... " + Pos.app.ticket.json())
        Pos.app.ticket.update()
        updateDisplays()
    }
}
