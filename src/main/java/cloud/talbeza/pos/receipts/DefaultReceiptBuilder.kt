/*
 * Fills a receipt with print commands section by section: ticket, POS and clerk numbers, one
 * formatted block per line item, the totals with the grand total in bold, the tenders with any
 * change due, and a centred thank you before the cut. Label and value rows go through line, which
 * pads them to the main printer's widths and also attaches an HTML table form of the row.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.extensions.currency

/**
 * The sales receipt: who and where, the lines, the totals, the tenders and a thank you.
 */
open class DefaultReceiptBuilder : ReceiptBuilder() {

    override fun header(): ReceiptBuilder {
        line(Pos.app.getString("receipt_tag_ticket_no"), ticket.getString("ticket_no"))
        line(Pos.app.getString("receipt_tag_pos_no"), Pos.app.posNo().toString())
        line(Pos.app.getString("receipt_tag_employee"), Pos.app.employee?.getString("fname") ?: "")
        separator()
        return this
    }

    override fun items(): ReceiptBuilder {
        for (ti in ticket.items) printCommands.addAll(receiptItem().format(ti))
        return this
    }

    override fun totals(): ReceiptBuilder {
        separator()
        line(Pos.app.getString("sub_total"), ticket.getDouble("sub_total").currency())
        line(Pos.app.getString("tax_total"), ticket.getDouble("tax_total").currency())
        printCommands.add(PrintCommand.instance.directive(PrintCommand.BOLD_TEXT))
        line(Pos.app.getString("total"), ticket.getDouble("total").currency())
        // Switches back to normal text so that the rows after the total are not bold.
        printCommands.add(PrintCommand.instance.directive(PrintCommand.NORMAL_TEXT))
        return this
    }

    override fun tender(): ReceiptBuilder {
        var returned = 0.0
        for (tt in ticket.tenders) {
            line(Pos.app.getString(tt.getString("tender_type")), tt.getDouble("tendered_amount").currency())
            returned += tt.getDouble("returned_amount")
        }
        // Change due is summed over all tenders and printed once, and only when it is above zero.
        if (returned > 0.0) line(Pos.app.getString("change_due"), returned.currency())
        return this
    }

    override fun footer(): ReceiptBuilder {
        feed(1)
        printCommands.add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT).text(Pos.app.getString("thank_you")))
        feed(2)
        printCommands.add(PrintCommand.instance.directive(PrintCommand.CUT))
        return this
    }

    override fun receiptItem(): ReceiptItem = DefaultReceiptItem()

    /**
     * A label on the left and its value on the right.
     */
    fun line(label: String, value: String) {
        // The value column is whatever the description column leaves; with the defaults, 42 - 30 =
        // 12, so "%-30s%12s" left-aligns the label in 30 and right-aligns the value in 12.
        val amountWidth = DeviceManager.printer.width() - DeviceManager.printer.descWidth()
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
            .text(String.format("%-" + DeviceManager.printer.descWidth() + "s%" + amountWidth + "s", label, value))
            .html("<table width=90%><tr><td>$label</td><td align=right>$value</td></tr></table>"))
    }
}
