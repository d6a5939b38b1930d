/*
 * A customer-facing ItemLine that supplies its own item layout and its addon and link container
 * ids, passing null as the parent's fourth argument.
 */
package cloud.talbeza.pos.views

import android.content.Context

import cloud.talbeza.pos.R
import cloud.talbeza.pos.models.TicketItemModel

class CustomerItemLine : ItemLine {
    constructor(context: Context, ti : TicketItemModel, pos : Int) : super(context, ti, pos, null) {
    }

    override fun itemLayout(): Int {
        return R.layout.customer_ticket_item_line
    }

    override fun itemAddonLayout() : Int {
        return R.id.ticket_item_addon_layout
    }
    override fun itemLinkLayout() : Int {
        return R.id.ticket_item_link_layout
    }
}
