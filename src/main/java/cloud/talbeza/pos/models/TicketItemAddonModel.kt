/*
 * Holds a ticket line's add-on fields as a PosObj, with modifier type constants.
 */
package cloud.talbeza.pos.models

import cloud.talbeza.pos.util.PosObj

open class TicketItemAddonModel : PosObj() {
    companion object {
        const val MODIFIER_ADD = 1
        const val MODIFIER_SUB = 2
        const val MODIFIER_NOTES = 3
    }
}
