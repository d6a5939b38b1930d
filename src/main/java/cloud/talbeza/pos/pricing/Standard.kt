/*
 * Sets an item's ticket amount to its price, or 0.0 when it has none, then completes the item.
 */
package cloud.talbeza.pos.pricing

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.controls.Item

class Standard : Pricing() {
    override fun apply(item: Item) {
        var amount = 0.0
        if (item.item.has("price")) {
            amount = item.item.getDouble("price")
        }
        //negate the amount for ticket type 8 or negative items
        if (Pos.app.ticket.getInt("ticket_type") == 8 ||
                item.posObj().getBoolean("is_negative") ) {
            // Because the test is an OR, the sign flips only once even when both conditions hold,
            // so 4.5 becomes -4.5.
            amount *= -1.0
        }
        item.ticketItem().put("amount", amount)
        item.complete()
    }
}
