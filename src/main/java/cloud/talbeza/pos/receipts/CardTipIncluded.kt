/*
 * Adds the approved amount to the default tender section in italic, large, bold, centered text. An
 * inverse banner the width of the printer follows, with no tip suggestions or blank fill-in lines.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.extensions.center
import cloud.talbeza.pos.util.extensions.currency

open class CardTipIncluded : DefaultReceiptBuilder() {

    override fun tender(): ReceiptBuilder {
        super.tender()
        // The amount is read from the ticket's approved_amount, so the printed figure is the
        // amount the card approved.
        val total = ticket.getDouble("approved_amount")

        feed(1)

        printCommands.add(PrintCommand.instance.directive(PrintCommand.ITALIC_TEXT))
                .add(PrintCommand.instance.directive(PrintCommand.BIG_TEXT))
                .add(PrintCommand.instance.directive(PrintCommand.BOLD_TEXT))
                .add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT).text(Pos.app.getString("approved_amount") + " " + total.currency()))
                .add(PrintCommand.instance.directive(PrintCommand.INVERSE_TEXT).directive(PrintCommand.LEFT_TEXT).text(Pos.app.getString("add_tip").center(DeviceManager.printer.width(), " ")))

        feed(1)

        return this
    }
}
