/*
 * Builds a session summary receipt from the current ticket's data_capture.session object: the
 * header, then one titled section for each non-empty list among totals, departments, cards and
 * exceptions, then optional drawer counts and cash summary rows, then the footer. Every row
 * becomes a print command carrying both a fixed-width text line and an HTML table built from the
 * same values. The build works on the inherited printCommands, ticket, header, footer and text
 * members. The rendered text is written back into the session object before the footer is added.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency
import java.util.Locale

class SessionReceiptBuilder : DefaultReceiptBuilder() {
    override fun build(): ReceiptBuilder {
        // Column widths come from the printer. For example, widths 4, 20 and 10 give "%4s
        // %-20s%10s": quantity right-aligned in 4 characters, a space, the description
        // left-aligned in 20, and the amount right-aligned in 10.
        val itemFormat = "%" + DeviceManager.printer.quantityWidth() + "s %-" + DeviceManager.printer.descWidth() + "s%" + DeviceManager.printer.amountWidth() + "s"
        // The doubled %% makes String.format emit a literal percent sign for the width attributes,
        // so only the three %s slots take values.
        val itemHtmlFormat = ("""
		  <table width=90%%>
		  <tr>
		  <td width=10%%>%s</td>
		  <td width=60%%>%s</td> 
		  <td align=right width=30%%>%s</td>
		  </tr>
		  </table>
		  """)
        // Clearing first keeps commands from an earlier build call from building up on this
        // instance.
        printCommands.clear()
        ticket = Pos.app.ticket
        this.header()
        // Without data_capture.session, only the header and footer are produced and nothing is
        // stored back.
        if (ticket.has("data_capture")) {
            if (ticket["data_capture"].has("session")) {
                val session: PosObj = ticket["data_capture"]["session"]
                printCommands
                        .add(PrintCommand.instance.directive(PrintCommand.NORMAL_TEXT))
                        .add(PrintCommand.instance.directive(PrintCommand.SMALL_TEXT))
                printCommands
                        .add(PrintCommand.instance.directive(PrintCommand.NORMAL_TEXT))
                        .add(PrintCommand.instance.directive(PrintCommand.SMALL_TEXT))
                        .add(PrintCommand.instance.directive(PrintCommand.LINE))
                // Sections always print in this fixed order. A key that is missing or holds an
                // empty list prints nothing, not even its title.
                for (t in listOf("totals", "departments", "cards", "exceptions")) {
                    if (session.has(t) && session.getList(t).size > 0) {
                        printCommands.add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT).text(t.toUpperCase(Locale.ROOT)))
                                .add(PrintCommand.instance.directive(PrintCommand.LINE))
                        for (total in session.getList(t)) {
                            // A quantity of zero or less leaves the quantity column blank instead
                            // of printing 0.
                            val quantity: String = if (total.getInt("quantity") > 0) total.getInt("quantity").toString() else ""
                            printCommands.add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(String.format(itemFormat, quantity, total.getString("desc").toUpperCase(Locale.ROOT),
                                    currency(total.getDouble("amount")))).html(String.format(itemHtmlFormat, quantity,
                                    total.getString("desc").toUpperCase(Locale.ROOT), currency(total.getDouble("amount")))))
                        }
                        printCommands.add(PrintCommand.instance.directive(PrintCommand.LINE))
                    }
                }
                // The drawer section is printed only when cash_management exists. Its counts list
                // and three totals are read without further checks.
                if (session.has("cash_management")) {
                    printCommands.add(PrintCommand.instance.directive(PrintCommand.LINE))
                            .add(PrintCommand.instance.directive(PrintCommand.CENTER_TEXT).text(Pos.app.getString("drawer_counts")))
                            .add(PrintCommand.instance.directive(PrintCommand.LINE))
                    // Each denomination row leaves the quantity blank and puts the raw count in
                    // the amount column, without currency formatting.
                    for (count in session["cash_management"].getList("counts")) {
                        printCommands
                                .add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
                                        .text(String.format(itemFormat, "", count.getString("denom_name").toUpperCase(Locale.ROOT), count.getInt("denom_count"), false))
                                        .html(String.format(itemHtmlFormat, "", count.getString("denom_name").toUpperCase(Locale.ROOT),
                                                count.getInt("denom_count"), false)))
                    }
                    // The three summary rows take their labels from the app's localized strings
                    // and their values from cash_management, formatted as currency.
                    printCommands.add(PrintCommand.instance.directive(PrintCommand.LINE))
                            .add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(String.format(itemFormat, "",
                                    Pos.app.getString("cash_sales").toUpperCase(Locale.ROOT),
                                    currency(session["cash_management"].getDouble("cash_sales")), false))
                                    .html(String.format(itemHtmlFormat, "", Pos.app.getString("cash_sales").toUpperCase(Locale.ROOT),
                                            currency(session["cash_management"].getDouble("cash_sales")), false)))
                            .add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(String.format(itemFormat, "",
                                    Pos.app.getString("drawer_count").toUpperCase(Locale.ROOT),
                                    currency(session["cash_management"].getDouble("drawer_count")), false))
                                    .html(String.format(itemHtmlFormat, "", Pos.app.getString("drawer_count").toUpperCase(Locale.ROOT),
                                            currency(session["cash_management"].getDouble("drawer_count")), false)))
                            .add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT).text(String.format(itemFormat, "",
                                    Pos.app.getString("over_short").toUpperCase(Locale.ROOT),
                                    currency(session["cash_management"].getDouble("over_short")), false))
                                    .html(String.format(itemHtmlFormat, "", Pos.app.getString("over_short").toUpperCase(Locale.ROOT),
                                            currency(session["cash_management"].getDouble("over_short")), false)))
                }
                // text() is called before footer() runs, so the stored session text is whatever it
                // returns for the commands added so far.
                session.put("text", text())
            }
        }
        footer()
        return this
    }
}
