/*
 * Renders the current ticket as a default receipt, saves its text on the ticket and shows it in a
 * report view.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.receipts.ReceiptBuilder
import cloud.talbeza.pos.receipts.ReceiptType
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.ReportView

class PrintReceipt : Control() {
    override fun _action(posObj: PosObj) {
        // Empty tickets of type 6 or 7 still print; other empty tickets do nothing.
        if (app.getTicket().hasItems() || app.getTicket().getInt("ticket_type") == 6 || app.getTicket().getInt("ticket_type") == 7) {
            val printer = ReceiptBuilder.builder(ReceiptType.Default).build()
            app.getTicket().put("ticket_text", printer.text())
            ReportView(app.getString("ticket"), printer)
        }
    }
}
