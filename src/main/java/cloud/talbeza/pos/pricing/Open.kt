/*
 * Prices an item from an amount the operator types in. apply pushes the item onto the controls
 * stack and opens a currency number pad, and its accept callback pops that item back, so each
 * apply must be matched by exactly one accept.
 */
package cloud.talbeza.pos.pricing

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.controls.Item
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.NumberInputView
import cloud.talbeza.pos.views.PosDisplays

class Open : Pricing(), ControlListener {
    override fun update() {
        super.update()
    }

    override fun apply(item: Item) {
        Pos.app.controls.push(item)
        NumberInputView(this, Pos.app.getString(
                R.string.enter_price), item.item.getString("item_desc"), ControlListener.CURRENCY, 0)
    }

    override fun accept(result: PosObj) {
        val item = Pos.app.controls.pop() as Item
        item.posObj().put("merge_like_items", false)
        // The entered value is in hundredths, so 1250 becomes 12.5, and it is then scaled by the
        // ticket multiplier.
        item.posObj().put("amount", result.getDouble("value")/100 * Pos.app.ticket.multiplier())
        item.complete()
        Pos.app.input.clear()
        Pos.app.ticket.dirty = true
        PosDisplays.update()
    }
}
