/*
 * Builds a receipt of the default type and shows it in a report view titled with the app's
 * "ticket" string; the PosObj passed in is not used.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.receipts.ReceiptBuilder
import cloud.talbeza.pos.receipts.ReceiptType
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.ReportView

class DisplayLastReceipt : Control() {
    override fun _action(posObj: PosObj) {
        val r = ReceiptBuilder.builder(ReceiptType.Default)
            .build()
        ReportView(Pos.app.getString("ticket"), r)
    }
}
