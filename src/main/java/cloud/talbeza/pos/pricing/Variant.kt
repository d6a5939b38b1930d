/*
 * Prices a line from one of the item's price rows. Every row is read in id order and offered in a
 * VariantView under the item description. The picked row sets the line amount and appends its
 * description to the item description.
 */
package cloud.talbeza.pos.pricing

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.controls.Item
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.DialogControl
import cloud.talbeza.pos.views.VariantView

/**
 * An item sold in variants: its price rows (description and price) are offered, and the one
 * picked prices the line.
 */
class Variant : Pricing() {
    override fun apply(item: Item) {
        val variants = ArrayList<PosObj>()
        val result = DbResult("select description, price from item_prices where item_id = ? order by id", arrayOf(item.item.getString("id")))
        while (result.fetchRow()) result.row().let {
            variants.add(PosObj().put("desc", it.getString("description")).put("price", it.getDouble("price")).put("amount", it.getDouble("price")))
        }
        VariantView(object : ControlListener {
            override fun accept(result: PosObj) {
                DialogControl.close()
                // The amount takes the ticket's multiplier, so on a return ticket a 3.00 variant
                // goes on as -3.00.
                item.posObj().put("amount", result.getDouble("amount") * Pos.app.ticket.multiplier())
                    .put("item_desc", item.item.getString("item_desc") + " " + result.getString("desc"))
                item.complete()
            }
        }, variants, item.item.getString("item_desc"))
    }
}
