/*
 * Lets the cashier pick add and remove modifiers for the selected ticket item. _action loads the
 * priced items of the item's department and marks those the item already carries. It then opens
 * ItemModifiersView with itself as listener. The choices come back through accept, which replaces
 * the item's modifier addons, stores each one, then refreshes ticket and displays.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.models.TicketItemAddonModel
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.ItemModifiersView
import cloud.talbeza.pos.views.PosDisplays

class ItemModifiers : Control(), ControlListener {
    companion object {
        // Modifier lists cached per department id
        val modDepartments = HashMap<Int, ArrayList<PosObj>>()
    }

    override fun _action(posObj: PosObj) {
        if (!Pos.app.ticket.hasItems()) {
            PosDisplays.alert(Pos.app.getString("invalid_operation"))
            return
        }

        if (Pos.app.select < 0) {
            PosDisplays.alert(Pos.app.getString("select_item"))
            return
        }

        val ti = Pos.app.ticket.items[Pos.app.select] as TicketItemModel

        // A cached list is marked again for this item, as the list below is when first built.
        if (modDepartments.containsKey(ti.getInt("department_id"))) {
            Logger.d("mods use cached...")
            markAddons(ti, modDepartments[ti.getInt("department_id")]!!)
            ItemModifiersView(ti, modDepartments[ti.getInt("department_id")]!!, this)
        } else {
            // Joins the department to its items and prices; distinct spans all five columns, so an
            // item with differing price rows appears more than once.
            val sel = """
        select distinct i.id, i.sku, i.item_desc, ip.price, ip.cost
        from departments d, items i, item_prices ip
        where d.department_id = ${ti.getInt("department_id")} and i.department_id = d.id and i.id = ip.item_id
        order by sku asc
        """

            val result = DbResult(sel)

            val mods = ArrayList<PosObj>()

            while (result.fetchRow())
                mods.add(result.row())

            markAddons(ti, mods)

            // An empty department opens no view and caches nothing, so it is queried again next
            // time.
            if (mods.size > 0) {
                if (!modDepartments.containsKey(ti.getInt("department_id"))) modDepartments[ti.getInt("department_id")] = mods
                ItemModifiersView(ti, mods, this)
            }
        }
    }

    /**
     * Marks each modifier the item already carries with that addon's type, and clears the others'
     * marks, so the picker shows this item's current choices.
     */
    private fun markAddons(ti: TicketItemModel, mods: ArrayList<PosObj>) {
        for (o in mods) {
            // Cleared first because cached rows still carry marks from the last item shown.
            o.remove("addon_type")
            if (ti.hasAddons()) {
                for (o1 in ti.addons()) {
                    if (o1.getInt("addon_id") == o.getInt("id"))
                        o.put("addon_type", o1.getInt("addon_type"))
                }
            }
        }
    }

    override fun accept(result: PosObj) {
        val ti = result["ticket_item"] as TicketItemModel
        val mods = result.getList("mods")

        // Remove Prior Mods
        if (ti.hasAddons())
            // Only modifier addons are dropped; addons of other types on the item stay.
            ti.removeAddons(listOf(TicketItemAddonModel.MODIFIER_ADD, TicketItemAddonModel.MODIFIER_SUB))

        for (o in mods) {
            // Rows without an add or sub mark are skipped, so unchecking a modifier just leaves it
            // removed.
            when (o.getInt("addon_type")) {
                TicketItemAddonModel.MODIFIER_ADD, TicketItemAddonModel.MODIFIER_SUB -> {
                    val addon = TicketItemAddonModel()
                    addon.put("ticket_item_id", ti.getInt("id"))
                        .put("addon_id", o.getInt("id"))
                        .put("addon_type", o.getInt("addon_type"))
                        .put("addon_amount", o.getDouble("price"))
                        .put("addon_quantity", 1)
                        .put("addon_description", o.getString("item_desc"))

                    // The returned row id is kept on the in-memory addon alongside the stored row.
                    val id = DB.insert("ticket_item_addons", addon)
                    addon.put("id", id)
                    ti.addons().add(addon)
                }
            }
        }

        // Runs once after every addon is added, so the ticket and screens show the new modifiers.
        Pos.app.ticket.update()
        updateDisplays()
    }
}
