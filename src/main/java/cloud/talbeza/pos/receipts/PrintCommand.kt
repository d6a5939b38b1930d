package cloud.talbeza.pos.receipts

/**
 * One receipt line, or a style or output command: a directive with its plain text and its html.
 */
class PrintCommand {
    var directive = LEFT_TEXT
    var text = ""
    var html = ""

    fun directive(d: Int): PrintCommand {
        directive = d
        return this
    }

    fun text(s: String): PrintCommand {
        text = s
        return this
    }

    fun html(s: String): PrintCommand {
        html = s
        return this
    }

    companion object {
        /** A new command on every access. */
        val instance: PrintCommand
            get() = PrintCommand()

        const val LEFT_TEXT = 1
        const val CENTER_TEXT = 2
        const val RIGHT_TEXT = 3
        const val SMALL_TEXT = 4
        const val NORMAL_TEXT = 5
        const val BIG_TEXT = 6
        const val BOLD_TEXT = 7
        const val ITALIC_TEXT = 8
        const val INVERSE_TEXT = 9
        const val HTML_TEXT = 10
        const val QR_CODE = 11
        const val BARCODE = 12
        const val LINE = 13
        const val FEED = 14
        const val OPEN_DRAWER = 15
        const val CUT = 16
    }
}
