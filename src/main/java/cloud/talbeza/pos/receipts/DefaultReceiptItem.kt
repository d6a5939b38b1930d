/*
 * Formats one ticket item for the customer receipt as matching plain-text and HTML rows, appended
 * to the inherited printCommands list. The item row sets quantity, description and extended amount
 * in columns sized by DeviceManager.printer, and each addon follows as a row whose sign and layout
 * depend on its type. Sub-items are handled by recursion on the same instance, so the whole item
 * tree lands in one list, which is returned.
 */
package cloud.talbeza.pos.receipts

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.models.TicketItemAddonModel
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.util.extensions.fill
import cloud.talbeza.pos.util.extensions.wrap

/**
 * This represents an item on the receipt
 */
open class DefaultReceiptItem: ReceiptItem() {
    /**
     * Nothing here clears printCommands, so calling format again on the same instance appends
     * after the rows from earlier calls.
     */
    override fun format(ti: TicketItemModel): PrintCommands {
        // With widths 4, 28 and 10 this becomes "%-4d%-28s%10s", which pads quantity and
        // description on the right and the amount on the left so that it right-aligns.
        val fmt = "%-" + DeviceManager.printer.quantityWidth() + "d%-" + DeviceManager.printer.descWidth() + "s%" +
                DeviceManager.printer.amountWidth() + "s"
        // Percent signs are doubled because the string passes through String.format, and the three
        // %s slots take quantity, description and amount.
        val htmlFmt = "\n" +
                "\t\t  <table width=90%%>\n" +
                "\t\t  <tr>\n" +
                "\t\t  <td width=10%%>%s</td>\n" +
                "\t\t  <td width=60%%>%s</td> \n" +
                "\t\t  <td align=right width=30%%>%s</td>\n" +
                "\t\t  </tr>\n" +
                "\t\t  </table>\n" +
                "\t\t  "

        var qty = " ".fill(DeviceManager.printer.quantityWidth())
        // Addon rows start with the fill text in place of the quantity column, so only description
        // and amount are formatted.
        val afmt = qty + "%-" + DeviceManager.printer.descWidth() + "s%" + DeviceManager.printer.amountWidth() + "s"
        val ahtmlFmt = "\n" +
                "\t\t  <table width=90%%>\n" +
                "\t\t  <tr>\n" +
                "\t\t  <td width=10%%></td> \n" +
                "\t\t  <td width=70%%>%s</td> \n" +
                "\t\t  <td align=right width=30%%>%s</td>\n" +
                "\t\t  </tr>\n" +
                "\t\t  </table>\n" +
                "\t\t  "

        var desc = ti.getString("item_desc")
        if (ti.getInt("state") == 5) desc += (" " + Pos.app.getString("pull_tab_redeem")) // mark pull tab redemptions

        if (ti.getString("entry_mode") == "linked")   // add + for linked items
            desc = "+ $desc"

        // Cuts to one less than descWidth: with a width of 20, a 25-character description keeps
        // 19. The prefixes added above count toward this length.
        if (desc.length > DeviceManager.printer.descWidth())  // truncate the text to fit
            desc = desc.substring(0, DeviceManager.printer.descWidth() - 1)

        printCommands                                // put item out to receipt
                .add  (PrintCommand.instance.directive(PrintCommand.LEFT_TEXT) // left align the print
                .text (String.format(fmt, ti.getInt("quantity"), desc, ti.extAmount().currency()))
                .html (String.format(htmlFmt, ti.getInt("quantity"), desc, ti.extAmount().currency())))

        for (m in ti.addons()) {     // go through addons
            val addon = m as TicketItemAddonModel
            // A zero amount stays blank, so a free modifier prints no price.
            var addonAmount = ""
            if (addon.getDouble("addon_amount") != 0.0)
                addonAmount = addon.getDouble("addon_amount").currency()

            when (addon.getInt("addon_type")) {
                TicketItemAddonModel.MODIFIER_ADD -> {    // modifier add on
                    var addonDesc = addon.getString("addon_description")
                    addonDesc = "+ $addonDesc"
                        printCommands
                                .add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
                                .text(String.format(afmt, addonDesc, addonAmount))
                                .html(String.format(ahtmlFmt, addonDesc, addonAmount)))
                }

                TicketItemAddonModel.MODIFIER_SUB -> { // modifier to subtract from the ticket item
                    var addonDesc = addon.getString("addon_description")
                    addonDesc = "- $addonDesc"

                    printCommands
                            .add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
                                    .text(String.format(afmt, addonDesc, addonAmount))
                                    .html(String.format(ahtmlFmt, addonDesc, addonAmount)))
                }

                TicketItemAddonModel.MODIFIER_NOTES -> {
                    // The notes text sits inside the addon_data_capture entry, and if that entry
                    // is missing, !! throws NullPointerException.
                    val addonDCap = (addon as Map<String, PosObj>)["addon_data_capture"]
                    val addonText = addonDCap!!.getString("addon_text")

                    // Notes with empty text add no rows.
                    if (addonText.isNotEmpty()) {
                        // Each wrapped chunk becomes its own plain-text row with an empty amount
                        // column.
                        val addonLines = addonText.wrap(
                            DeviceManager.printer.descWidth()
                        )
                        for (aText in addonLines)
                            printCommands.add(PrintCommand.instance.directive(PrintCommand.HTML_TEXT)
                                .text(String.format(afmt, aText, "")))

                        // The HTML view gets the whole unwrapped text in one command after the
                        // plain-text rows.
                        printCommands                                    // put out the description
                            .add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
                            .html(String.format(ahtmlFmt, addonText, addonAmount)))
                    }
                }

                else -> {
                    // Other addon types print with no sign, and the amount is formatted even when
                    // it is zero.
                    val addonDesc = addon.getString("addon_description")
                    addonAmount = addon.getDouble("addon_amount").currency()

                    printCommands
                            .add(PrintCommand.instance.directive(PrintCommand.LEFT_TEXT)
                            .text(String.format(afmt, addonDesc, addonAmount))
                            .html(String.format(ahtmlFmt, addonDesc, addonAmount)))
                }
            }
        }

        // The recursive calls append to this same printCommands, so their return values can be
        // ignored.
        if (ti.hasItems()) {
            val itemList = ti.items()
            for (mi in itemList) format(mi as TicketItemModel)
        }

        return printCommands
    }
}
