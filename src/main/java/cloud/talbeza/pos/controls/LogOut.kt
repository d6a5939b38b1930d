/*
 * Forgets the logged-in clerk and switches the register to Logout, which shows the login screen.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.PosState
import cloud.talbeza.pos.util.PosObj

/**
 * Back to the login screen.
 */
class LogOut : Control() {
    override fun _action(po: PosObj) {
        Pos.app.employee = null
        Pos.app.state(PosState.Logout)
    }
}
