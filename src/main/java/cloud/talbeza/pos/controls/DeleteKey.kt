/*
 * Backspace for the input buffer. It drops the last character and echoes the remainder; on an
 * empty buffer it shows the register-open message. Displays are refreshed either way.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.PosDisplays

class DeleteKey : Control() {
    override fun _action(po : PosObj?) {
        if (Pos.app.input.sb.length > 0) {
            Pos.app.input.sb().setLength(Pos.app.input.sb.length - 1)
            PosDisplays.message(Pos.app.input.string)
        } else {
            PosDisplays.message(Pos.app.getString("register_open"))
        }
        updateDisplays()
    }
}
