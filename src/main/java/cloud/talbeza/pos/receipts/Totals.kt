/*
 * Base totals type whose companion factory always returns a DefaultTotals for the given ticket and
 * printer.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.devices.Printer
import cloud.talbeza.pos.models.TicketModel

open class Totals(ticket: TicketModel, printer: Printer)
{
    companion object {
        fun factory(ticket: TicketModel, printer: Printer): Totals {
            return DefaultTotals(ticket, printer)
        }
    }
}
