/*
 * Shows the receipt's HTML in a WebView inside the dialog and registers the dialog with
 * DialogControl. It replaces the dialog's actions with a print button whose accept prints the
 * receipt and then closes the dialog.
 */
package cloud.talbeza.pos.views

import android.webkit.WebView
import android.widget.Button

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.receipts.ReceiptBuilder

/**
 * Shows a receipt; print sends it to the printers.
 */
class ReportView(title: String, val receipt: ReceiptBuilder) : DialogView(title) {
    init {
        Pos.app.inflater.inflate(R.layout.report_layout, dialogLayout)
        findViewById<WebView>(R.id.report_text).loadData(receipt.htmlData(), "text/html", "UTF-8")
        DialogControl.addView(this)
    }

    override fun actions(dialogView: DialogView) {
        Pos.app.inflater.inflate(R.layout.dialog_print_action, dialogActions)
        accept = findViewById<Button>(R.id.print_accept)
        accept.setOnClickListener { accept() }
    }

    override fun accept() {
        receipt.print()
        DialogControl.close()
    }
}
