/*
 * Builds and sends the kitchen order ticket for the current Pos.app ticket. build resets the
 * command list, then runs header, items and footer in that order, and each of them appends to
 * printCommands. items uses KitchenReceiptItem, so only quantities and descriptions appear. print
 * then sends the finished list to the kitchen printer, or falls back to online receipt printers.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.devices.DeviceStatus

import java.text.SimpleDateFormat
import java.util.Date

open class KitchenReceiptBuilder: DefaultReceiptBuilder() {
    val itemFormatter = KitchenReceiptItem()

    override fun build(): ReceiptBuilder {
        printCommands.clear()
        ticket = Pos.app.ticket

        header().items().footer()
        return this
    }

    override fun receiptItem(): ReceiptItem {
        return KitchenReceiptItem()
    }

    override fun items(): ReceiptBuilder {
        // A new formatter for each item avoids reusing a list that format keeps appending to.
        for (ti in ticket.items) printCommands.addAll(receiptItem().format(ti))
        return this
    }

    override fun header(): ReceiptBuilder {
        // The start time is the current hour and minute, for example 14:05, formatted for
        // locale().
        val f = SimpleDateFormat("HH:mm", locale())

        printCommands
            .add(PrintCommand.instance.directive(PrintCommand.BIG_TEXT))           // Turn on big text
            .add(PrintCommand.instance.directive(PrintCommand.BOLD_TEXT))
            .add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT)
            .text("${Pos.app.getString("tab_start_time")} ${f.format(Date())}"))
            .add(PrintCommand.instance.directive(PrintCommand.BIG_TEXT))           // Turn on big text
            .add(PrintCommand.instance.directive(PrintCommand.BOLD_TEXT))
            .add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT)
            .text("${Pos.app.getString("order_no")} ${ticket.getString("id")}"))
            .add(PrintCommand.instance.directive(PrintCommand.BIG_TEXT))           // Turn on big text
            .add(PrintCommand.instance.directive(PrintCommand.BOLD_TEXT))

        // An empty line is printed when there is no employee signed in or no first name.
        printCommands.add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT)
            .text(Pos.app.employee?.getString("fname") ?: ""))

        feed(1)
        separator()
        return this
    }

    override fun footer(): ReceiptBuilder {
        separator()
        feed(2)
        printCommands.add(PrintCommand.instance.directive(PrintCommand.CUT))
        return this
    }

    override fun print(): ReceiptBuilder {
        // An empty build queues nothing.
        if (printCommands.list.size > 0) {
            if (DeviceManager.kitchenPrinter.deviceStatus() == DeviceStatus.OnLine)
                DeviceManager.kitchenPrinter.queue(printCommands)
            else
                for (p in DeviceManager.printer.printers)
                    if (p.deviceStatus() == DeviceStatus.OnLine)
                        p.queue(printCommands) // send out to the online printers
        }
        return this
    }
}
