/*
 * Uses the Totals behaviour unchanged for the given ticket and printer.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.devices.Printer
import cloud.talbeza.pos.models.TicketModel

class DefaultTotals(ticket: TicketModel, printer: Printer): Totals(ticket, printer)   // empty implementation
