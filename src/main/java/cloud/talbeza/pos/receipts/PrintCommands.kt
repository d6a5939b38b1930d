/*
 * Holds print commands in order; add and addAll return the same list so calls chain.
 */
package cloud.talbeza.pos.receipts

class PrintCommands {
    val list = ArrayList<PrintCommand>()

    fun add(pc: PrintCommand): PrintCommands {
        list.add(pc)
        return this
    }

    fun addAll(other: PrintCommands): PrintCommands {
        list.addAll(other.list)
        return this
    }

    fun clear() = list.clear()
}
