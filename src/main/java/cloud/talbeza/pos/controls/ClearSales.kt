/*
 * Erases all stored sales activity by deleting every row from the ticket, item, addon, tax,
 * tender, update, session and session-total tables. It then restarts the app.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.util.PosObj

class ClearSales : Control() {
    override fun _action(po : PosObj) {
        DB.exec("delete from tickets")
        DB.exec("delete from ticket_items")
        DB.exec("delete from ticket_item_addons")
        DB.exec("delete from ticket_taxes")
        DB.exec("delete from ticket_tenders")
        DB.exec("delete from pos_updates")
        DB.exec("delete from pos_sessions")
        DB.exec("delete from pos_session_totals")
        Pos.app.restart()
    }
}
