/*
 * Star command builder that produces no commands and returns an empty list, while still reporting
 * 42-column receipt widths.
 */
package cloud.talbeza.pos.devices

import cloud.talbeza.pos.receipts.PrintCommands

import com.starmicronics.starioextension.ICommandBuilder

class DefaultStarCommandBuilder : StarCommandBuilder {
    override fun deviceName() = "Default Star Printer"

    override fun build(commands: PrintCommands): List<ICommandBuilder> {
        return ArrayList()
    }

    override fun width() = 42

    override fun boldWidth() = 21

    override fun quantityWidth() = 4

    /**
     * Quantity, description and amount, 4 + 32 + 6, add up to the 42-column width.
     */
    override fun descWidth() = 32

    override fun amountWidth() = 6
}
