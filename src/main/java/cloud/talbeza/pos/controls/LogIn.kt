/*
 * Handles a login by storing the employee built from the control's data on the app, then running
 * every queued control, oldest first, with the data each control saved.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.models.EmployeeModel
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

class LogIn(): TicketModifier() {

    /**
     * Always true, so this control's precondition check never blocks it.
     */
    override fun beforeAction():Boolean {
        return true
    }

    override fun _action(posObj: PosObj) {

        Logger.x("log in... " + posObj.json())
        Pos.app.employee = EmployeeModel(posObj)
        // run the controls that were queued while no one was logged in
        while(Pos.app.controls.size > 0) {
            val c:Control = Pos.app.controls.removeFirst() as Control
            c.action(c.posObj())
        }

    }

    init {
        Logger.d("login is alive...")
    }
}
