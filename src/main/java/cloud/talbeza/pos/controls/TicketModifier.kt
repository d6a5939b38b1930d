package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos

/**
 * A control that changes the ticket: it needs a clerk, and waits on the controls stack for one
 * to log in.
 */
abstract class TicketModifier : Control() {
    override fun beforeAction(): Boolean {
        if (Pos.app.employee != null) return true
        Pos.app.controls.push(this)
        return false
    }
}
