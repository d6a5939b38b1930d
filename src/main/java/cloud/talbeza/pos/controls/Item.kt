package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.models.ItemModel
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.pricing.Pricing
import cloud.talbeza.pos.util.PosObj

/**
 * Sells a catalogue item: finds it by sku or id, builds the ticket line and prices it; complete()
 * puts the line on the ticket. A quantity keyed before the multiply key ("3x") applies to the line.
 */
open class Item : Control() {
    lateinit var item: ItemModel
    private var ticketItem = TicketItemModel()

    override fun _action(po: PosObj) {
        posObj(po)
        var sku = po.getString("sku")
        var quantity = MULT.matchEntire(Pos.app.input.getString())?.groupValues?.get(1)
        MULT.matchEntire(sku)?.let {
            quantity = it.groupValues[1]
            sku = it.groupValues[2]
        }
        item = ItemModel.find(if (sku.isNotEmpty()) PosObj().put("sku", sku) else PosObj().put("id", po.getInt("id")))
        if (!item.exists()) {
            factory("ItemNotFound").action(PosObj().put("sku", sku))
            return
        }
        ticketItem = TicketItemModel()
            .put("item_id", item.getInt("id")).put("sku", item.getString("sku"))
            .put("item_desc", item.getString("item_desc")).put("department_id", item.getInt("department_id"))
            .put("quantity", quantity?.toInt() ?: 1).put("entry_mode", po.getString("entry_mode")) as TicketItemModel
        Pricing.factory(item.getString("pricing").ifEmpty { "standard" }).apply(this)
    }

    fun ticketItem(): TicketItemModel = ticketItem

    /**
     * Puts the priced line on the ticket; an amount or description given to the control wins, and
     * a like line takes the quantity instead unless merge_like_items is false.
     */
    open fun complete() {
        val po = posObj()
        if (po.has("amount")) ticketItem.put("amount", po.getDouble("amount"))
        if (po.has("item_desc")) ticketItem.put("item_desc", po.getString("item_desc"))
        val ticket = Pos.app.ticket
        val like = if (po.has("merge_like_items") && !po.getBoolean("merge_like_items")) null
            else ticket.items.find { it.getString("sku") == ticketItem.getString("sku") &&
                it.getDouble("amount") == ticketItem.getDouble("amount") && !it.hasAddons() && it.getDouble("metric") == 0.0 }
        if (like != null) {
            like.put("quantity", like.getInt("quantity") + ticketItem.getInt("quantity"))
            ticket.currItem = like
        } else {
            ticket.items.add(ticketItem)
            ticket.currItem = ticketItem
        }
        ticket.update()
        Pos.app.select = ticket.items.indexOf(ticket.currItem)
        Pos.app.input.clearAll()
        updateDisplays()
    }

    companion object {
        val MULT = Regex("^(\\d+)[x*](.*)$")
    }
}
