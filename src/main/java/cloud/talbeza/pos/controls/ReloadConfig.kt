/*
 * Asks for confirmation, then deletes all stored pos_configs rows, sets update_id to 0 and
 * restarts the app.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.ConfirmView

class ReloadConfig : ConfirmControl() {
        override fun _action(posObj: PosObj?) {
            if (confirmed()) {
                DB.exec("delete from pos_configs")
                Local.put("update_id", 0)
                app.restart()
            } else {
                // Unconfirmed calls only show the dialog, handing it this control.
                ConfirmView(app.getString("reload_config"), this)
            }
        }

}
