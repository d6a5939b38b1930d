/*
 * Control that counts the current session's ticket tenders whose status is 1 or 2 and reads that
 * count from the first column.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.Pos;
import cloud.talbeza.pos.db.DB;
import cloud.talbeza.pos.db.ResultSet;
import cloud.talbeza.pos.util.Config;
import cloud.talbeza.pos.util.PosObj;


public class Settle extends Control {
	public void _action (PosObj po) {
		ResultSet ttResult = DB.instance().query("select count(*) from tickets t, ticket_tenders tt"
				+ "  where t.id = tt.ticket_id and (tt.status = 1 or tt.status = 2) and t.pos_session_id = " + Config.instance().getInt("pos_session_id"));

		// the count of unsettled tenders is read but not acted on
		if(ttResult.next()) {
			ttResult.getInt(0);
		}
	}
	
	/**
	 * Yields true only when the current ticket holds no items; a single item makes it false.
	 */
	public boolean beforeAction() {
    return Pos.app.ticket.items.size() <= 0;
	}
}
