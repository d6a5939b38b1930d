package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.models.TicketItemModel

/**
 * Formats a ticket line; format appends to this item's own commands.
 */
open class ReceiptItem {
    val printCommands = PrintCommands()

    open fun format(ti: TicketItemModel): PrintCommands = printCommands
}
