package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.PosObj

/**
 * Sets the current line's quantity to the keyed number, or adds one when nothing is keyed.
 */
class Quantity : Control() {
    override fun _action(po: PosObj) {
        val ti = Pos.app.ticket.currItem
        ti.put("quantity", if (Pos.app.input.hasInput()) Pos.app.input.getInt() else ti.getInt("quantity") + 1)
        Pos.app.input.clear()
        Pos.app.ticket.update()
        updateDisplays()
    }
}
