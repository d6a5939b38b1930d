/*
 * Turns the current ticket into a list of print commands, then renders that one list three ways:
 * queued to the printer, as plain text in the printer's width, or as an html page. build clears
 * the list, takes the ticket again from the app, and runs the five section methods that subclasses
 * fill in, in a fixed order. text, html and print only read what the last build left. The
 * companion picks the subclass for each receipt type.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.extensions.center

import java.util.Locale

/**
 * Builds a receipt of the current ticket as print commands, for the printer, as text or as html.
 */
abstract class ReceiptBuilder {
    /**
     * Reset on each build, so a builder kept across sales uses the ticket that is current when
     * build runs.
     */
    var ticket: TicketModel = Pos.app.ticket
    val printCommands = PrintCommands()

    open fun build(): ReceiptBuilder {
        // Clearing first keeps a second build from appending to the previous receipt's commands.
        printCommands.clear()
        ticket = Pos.app.ticket
        // This order is the receipt's order, since each section appends to printCommands after the
        // one before it.
        header().items().totals().tender().footer()
        return this
    }

    abstract fun header(): ReceiptBuilder
    abstract fun items(): ReceiptBuilder
    abstract fun totals(): ReceiptBuilder
    abstract fun tender(): ReceiptBuilder
    abstract fun footer(): ReceiptBuilder
    abstract fun receiptItem(): ReceiptItem

    open fun print(): ReceiptBuilder {
        DeviceManager.printer.queue(printCommands)
        return this
    }

    /**
     * Adds one FEED command per line; zero or a negative count adds none.
     */
    fun feed(lines: Int) {
        for (i in 0 until lines) printCommands.add(PrintCommand.instance.directive(PrintCommand.FEED))
    }

    fun separator() {
        printCommands.add(PrintCommand.instance.directive(PrintCommand.LINE))
    }

    /**
     * An empty language setting falls back to "en"; the country is used as stored, even when
     * empty.
     */
    fun locale(): Locale = Locale(Config.getString("language").ifEmpty { "en" }, Config.getString("country"))

    /**
     * The receipt as plain text, one line a command, in the printer's width.
     */
    fun text(): String {
        val width = DeviceManager.printer.width()
        val sb = StringBuilder()
        // Style and output commands such as BOLD_TEXT, QR_CODE or CUT have no branch here and add
        // nothing to the text.
        for (pc in printCommands.list) when (pc.directive) {
            PrintCommand.CENTER_TEXT -> sb.append(pc.text.trim().center(width, " ")).append('\n')
            // padStart leaves a line longer than width unchanged.
            PrintCommand.RIGHT_TEXT -> sb.append(pc.text.trim().padStart(width)).append('\n')
            // An empty left or html line is skipped, while centre and right lines always end a
            // line, even when empty.
            PrintCommand.LEFT_TEXT, PrintCommand.HTML_TEXT -> if (pc.text.isNotEmpty()) sb.append(pc.text).append('\n')
            PrintCommand.LINE -> sb.append("-".repeat(width)).append('\n')
            PrintCommand.FEED -> sb.append('\n')
        }
        return sb.toString()
    }

    /**
     * The html page as WebView.loadData takes it: it reads the data url-encoded, so '%' and '#'
     * are escaped.
     */
    fun htmlData(): String = html().replace("%", "%25").replace("#", "%23")

    /**
     * The receipt as an html page.
     */
    fun html(): String {
        val sb = StringBuilder("<html><body style=\"font-family:monospace\">")
        for (pc in printCommands.list) when {
            // A command with its own html is written as given, before any directive check, so its
            // text is neither escaped nor used.
            pc.html.isNotEmpty() -> sb.append(pc.html)
            pc.directive == PrintCommand.CENTER_TEXT -> sb.append("<div align=center>").append(escape(pc.text)).append("</div>")
            pc.directive == PrintCommand.RIGHT_TEXT -> sb.append("<div align=right>").append(escape(pc.text)).append("</div>")
            pc.directive == PrintCommand.LEFT_TEXT -> sb.append("<div>").append(escape(pc.text)).append("</div>")
            pc.directive == PrintCommand.LINE -> sb.append("<hr>")
            pc.directive == PrintCommand.FEED -> sb.append("<br>")
        }
        return sb.append("</body></html>").toString()
    }

    /**
     * Spaces become &nbsp; so runs of spaces keep their columns in the monospace page instead of
     * collapsing.
     */
    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(" ", "&nbsp;")

    companion object {
        fun builder(type: ReceiptType): ReceiptBuilder = when (type) {
            ReceiptType.Default -> DefaultReceiptBuilder()
            ReceiptType.Kitchen -> KitchenReceiptBuilder()
            ReceiptType.Signature -> SignatureReceiptBuilder()
            ReceiptType.CardAddTip -> CardAddTip()
            ReceiptType.CardTipIncluded -> CardTipIncluded()
            ReceiptType.Session -> SessionReceiptBuilder()
            ReceiptType.Loyalty -> LoytaltyReceiptBuilder()
            ReceiptType.Exchange -> ExchangeReceiptBuilder()
            ReceiptType.GiftCard -> GiftCard()
            ReceiptType.DK -> DKReceiptBuilder()
        }
    }
}
