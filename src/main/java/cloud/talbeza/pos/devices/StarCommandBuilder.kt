package cloud.talbeza.pos.devices

import cloud.talbeza.pos.receipts.PrintCommands

import com.starmicronics.starioextension.ICommandBuilder

/**
 * Turns print commands into the command builders a Star printer model takes, with that model's
 * column widths.
 */
interface StarCommandBuilder {
    fun deviceName(): String
    fun build(commands: PrintCommands): List<ICommandBuilder>
    fun width(): Int
    fun boldWidth(): Int
    fun quantityWidth(): Int
    fun descWidth(): Int
    fun amountWidth(): Int
}
