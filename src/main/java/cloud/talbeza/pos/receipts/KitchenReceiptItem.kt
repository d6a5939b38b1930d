/*
 * Formats a kitchen line that holds only the quantity and a shortened description, with no amount,
 * addons or sub-items.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.extensions.substr

class KitchenReceiptItem: DefaultReceiptItem() {
    override fun format(ti: TicketItemModel): PrintCommands {
        // Quantity is read as a string here, so it uses %s, and the description goes through
        // substr with one less than descWidth.
        val fmt = "%-" + DeviceManager.printer.quantityWidth() + "s%-" + DeviceManager.printer.descWidth() + "s"
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
            .text (String.format(fmt, ti.getString("quantity"),
                ti.getString("item_desc").substr(DeviceManager.printer.descWidth() - 1))))

        return printCommands
    }
}
