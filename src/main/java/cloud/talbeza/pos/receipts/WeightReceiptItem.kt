/*
 * Renders a weighed ticket item as one left-aligned, fixed-width print line made of a quantity
 * column, a width-limited description and the item's metric value with three decimals.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.extensions.fill

class WeightReceiptItem(ti: TicketItemModel) : ReceiptItem()  {
    val itemFormat = "%-" + DeviceManager.printer.quantityWidth() + "s%-" + DeviceManager.printer.descWidth() + "s%" + DeviceManager.printer.amountWidth() + ".3f"

    init {
        var quantity = fill(" ", DeviceManager.printer.quantityWidth())
        // The quantity column stays all spaces unless show_pulltab_count is enabled and the
        // quantity is positive.
        if (Config.getBoolean("show_pulltab_count") && ti.getInt("quantity") > 0) {
            quantity = String.format("%-" + DeviceManager.printer.quantityWidth() + "d", ti.getInt("quantity"))
        }
        var desc = ti.getString("item_desc")
        // With a width of 20, a 25-character description is cut to 19 characters, and %-20s then
        // pads it back to 20.
        if (desc.length > DeviceManager.printer.descWidth()) {
            desc = desc.substring(0, DeviceManager.printer.descWidth() - 1)
        }
        val line: String = String.format(itemFormat, quantity, desc, ti.getDouble("metric"))
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(line))
    }
}
