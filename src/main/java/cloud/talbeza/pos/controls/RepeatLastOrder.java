/*
 * Makes each item on the current ticket the current item in turn, runs a new Quantity action on
 * it, and refreshes the ticket once after the loop.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.Pos;
import cloud.talbeza.pos.models.TicketItemModel;
import cloud.talbeza.pos.util.PosObj;

public class RepeatLastOrder extends Control {

	public void _action (PosObj po) {
		for(TicketItemModel ti : Pos.app.ticket.items) {
			Pos.app.ticket.currItem = ti;
			new Quantity().action(null);
		}

		Pos.app.ticket.update();
	}
	
}
