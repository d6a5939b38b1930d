/*
 * Prints a loyalty token: the shared header, a rule line, a title and a hint, then the customer's
 * pin in large bold type, and finally the shared footer. No items or totals appear on it.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.PosObj

open class LoytaltyReceiptBuilder: DefaultReceiptBuilder() {
    override fun build(): ReceiptBuilder {
        printCommands.clear()
        ticket = Pos.app.ticket
        header()
        feed(1)
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LINE))
        feed(1)
        printCommands.add(PrintCommand.instance.directive(PrintCommand.ITALIC_TEXT))
            .add  (PrintCommand.instance.directive(PrintCommand.BOLD_TEXT))
            .add  (PrintCommand.instance.directive(PrintCommand.CENTER_TEXT)
            .text("Loyalty Token"))

        printCommands
            .add  (PrintCommand.instance.directive(PrintCommand.CENTER_TEXT)
            .text("Save this pin if you misplace this token"))
            .add  (PrintCommand.instance.directive(PrintCommand.ITALIC_TEXT))
            .add  (PrintCommand.instance.directive(PrintCommand.BIG_TEXT))
            .add  (PrintCommand.instance.directive(PrintCommand.BOLD_TEXT))
            .add  (PrintCommand.instance.directive(PrintCommand.CENTER_TEXT)
            .text("${Pos.app.getString("pin")} : ${((Pos.app.ticket as Map<String, Any?>)["customer"] as PosObj).getInt("pin")}"))

        feed(1)
        footer()
        return this
    }

}
