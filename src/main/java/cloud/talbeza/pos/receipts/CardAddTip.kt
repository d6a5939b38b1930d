/*
 * Adds a handwritten tip area to the default tender section of a card receipt. It prints the
 * approved amount in emphasized text and a banner, then suggested tips of 5, 10 and 15 percent of
 * that amount. Blank lines for the tip, the total and a signature follow, and all column widths
 * come from the printer width.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.extensions.center
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.util.extensions.fill

open class CardAddTip : DefaultReceiptBuilder() {

    init {
        Logger.d("load tip receipt...")
    }

    override fun tender(): ReceiptBuilder {
        super.tender()
        Logger.stack("add tip... ")
        // Each of the three tip columns gets a third of the printer width, so a width of 48 gives
        // 16 characters, and integer division drops any remainder.
        val third = DeviceManager.printer.width() / 3

        // This gives two half-width columns, with the label left-aligned and the underline field
        // right-aligned.
        val format = "%-" + (DeviceManager.printer.width() / 2) + "s" + "%" + (DeviceManager.printer.width() / 2) + "s"

        val tips = "%" + third + "s%" + third + "s%" + third + "s"

        // Suggested tips are based on the approved amount, so 20.00 gives 1.00, 2.00 and 3.00
        // before currency formatting.
        val total = ticket.getDouble("approved_amount")

        feed(1)

        printCommands.add(PrintCommand.instance.directive(PrintCommand.ITALIC_TEXT))
                .add(PrintCommand.instance.directive(PrintCommand.BIG_TEXT))
                .add(PrintCommand.instance.directive(PrintCommand.BOLD_TEXT))
                .add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT).text(Pos.app.getString("approved_amount") + " " + total.currency()))
                .add(PrintCommand.instance.directive(PrintCommand.INVERSE_TEXT).directive(PrintCommand.LEFT_TEXT).text(Pos.app.getString("add_tip").center(DeviceManager.printer.width(), " ")))

        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(String.format(tips, "5%".center(third, " "), "10%".center(third, " "), "15%".center(third, " "))))

        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(String.format(tips, (.05 * total).currency().center(third, " "), (.10 * total).currency().center(third, " "), (.15 * total).currency().center(third, " "))))

        feed(1)


        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(String.format(format, Pos.app.getString("tip"), "_".fill(DeviceManager.printer.width() / 2))))

        feed(1)

        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(String.format(format, Pos.app.getString("total"), "_".fill(DeviceManager.printer.width() / 2))))

        feed(1)

        printCommands.add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT).text(Pos.app.getString("signature")))

        feed(1)

        // A full-width underline serves as the signature line.
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text("_".fill(DeviceManager.printer.width())))

        feed(1)

        return this
    }

}
