/*
 * Deletes local data chosen by the "wipe" parameter, then resets the stored update id to 0 and
 * restarts the app.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

class Wipe : Control() {
    override fun _action(param: PosObj?) {
        Logger.d("wipe... ${param?.json()}")
        // A null param or an unmatched value deletes nothing, but the reset and restart below
        // still run.
        when(param?.getString("wipe")) {
            "tickets" -> {
                for (t in listOf("tickets", "ticket_items", "ticket_tenders", "ticket_taxes", "ticket_item_addons")) {
                    "delete from $t".let {
                        Logger.d("purge table... $it")
                        DB.exec(it)
                    }
                }
            }
            "pos_configs" -> {
                DB.exec("delete from pos_configs")
            }
        }

        // reset the stored update id
        Local.put("update_id", 0)

        Pos.app.restart()
    }
}
