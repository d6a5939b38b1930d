/*
 * Receipt printer with no hardware. Queued print commands are only written to the debug log,
 * skipping any with empty text, and the other printing calls do nothing.
 */
package cloud.talbeza.pos.devices

import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.receipts.PrintCommands
import cloud.talbeza.pos.util.Logger

class DefaultPrinter : Printer() {
    init {
        // Column widths for a 42-character line: 4 + 30 + 8 add up to the full width, and bold
        // text halves it to 21.
        width = 42
        boldWidth = 21
        quantityWidth = 4
        descWidth = 30
        amountWidth = 8

        deviceStatus = DeviceStatus.Invisible
    }

    override fun deviceName(): String = "Default receipt printer"

    override fun queue(printCommands: PrintCommands) {
        for (pc in printCommands.list) {
            if (pc.text.isNotEmpty()) Logger.d(pc.text)
        }
    }

    override fun print(title: String, report: String, ticket: TicketModel) {

    }

    override fun print(ticket: TicketModel, type: Int) {

    }

    override fun drawer() {

    }

    override fun qrcode(): Boolean {
        return false
    }

    override fun barcode(): Boolean {
        return false
    }

}
