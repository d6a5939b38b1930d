/*
 * Handles Enter by trying three cases in order: accept an open dialog, else resume a pending
 * control, else send any typed input as a message and clear it.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.DialogControl

class Enter : Control() {
    override fun _action(posObj: PosObj) {
        posObj(posObj)
        Logger.d("enter... ${DialogControl.showing}")
        if (DialogControl.showing) {
            DialogControl.accept()
        } else if (Pos.app.controls.size > 0) {
            // Removes a pending control and re-runs it with its own stored PosObj, not the one
            // passed here.
            val ctl = Pos.app.controls.pop()
            Logger.d("pop control... $ctl")
            ctl.action(ctl.posObj())
        } else if (Pos.app.input.length() > 0) {
            Pos.app.sendMessage(112, Pos.app.input.getString())
            // Clearing happens after sending, so the message still carries the typed text.
            Pos.app.input.clearAll()
        }
    }
}
