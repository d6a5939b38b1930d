/*
 * Extends the default receipt's tender section with a signature slip. After the parent output, it
 * prints the approved amount, a 5, 10 and 15 percent tip guide, blank tip and total lines, and a
 * signature line. Every column width is derived from the printer width. Each row is appended to
 * printCommands in print order, so reordering the add calls reorders the paper.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.extensions.center
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.util.extensions.fill

class SignatureReceiptBuilder : DefaultReceiptBuilder() {

    override fun tender() : ReceiptBuilder {
        super.tender()

        Logger.d("tendered amount... " + ticket.getDouble("approved_amount"))

        // Width of each of the three tip columns; a 48-character printer gives 16 each, and any
        // remainder from integer division is dropped.
        val third = DeviceManager.printer.width()/3
        // Two half-width columns; at width 48 this is "%-24s%24s", which puts the label flush left
        // and the underline flush right.
        val format = "%-" + (DeviceManager.printer.width()/2) + "s%" + (DeviceManager.printer.width()/2) + "s"
        val tips = "%" + third + "s%" + third + "s%" + third + "s"
        val total = ticket.getDouble("approved_amount")

        feed(1)
        printCommands.add(PrintCommand.instance.directive(PrintCommand.ITALIC_TEXT))
                .add(PrintCommand.instance.directive(PrintCommand.BIG_TEXT))
                .add(PrintCommand.instance.directive(PrintCommand.BOLD_TEXT))
                .add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT).text(Pos.app.getString("approved_amount") + " " + total.currency()))
                .add(PrintCommand.instance.directive(PrintCommand.INVERSE_TEXT).directive(PrintCommand.LEFT_TEXT).text(center(Pos.app.getString("add_tip"), DeviceManager.printer.width(), " ")))
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
                .text(String.format(tips,
                        center("5%", third, " "),
                        center("10%", third, " "),
                        center("15%", third, " "))))
        // Tip amounts are computed from the approved amount; for example, 40.00 yields 2.00, 4.00
        // and 6.00.
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
                .text(String.format(tips,
                        center((total * .05).currency(), third, " "),
                        center((total * .1).currency(), third, " "),
                        center((total * .15).currency(), third, " "))))

        feed(1)

        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
                .text(String.format(format, Pos.app.getString("tip"), fill("_", DeviceManager.printer.width()/2))))
        feed(1)
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
                .text(String.format(format, Pos.app.getString("total"), fill("_", DeviceManager.printer.width()/2))))
        feed(1)
        printCommands.add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT).text(Pos.app.getString("signature")))
        feed(1)

        // Full-width underline for the customer to sign on.
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(fill("_", DeviceManager.printer.width())))
        feed(1)

        return this
    }
}
