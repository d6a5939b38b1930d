/*
 * Confirm-type control whose action first returns at once when the current ticket has no items.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.Pos;
import cloud.talbeza.pos.util.PosObj;

public class CreditRefund extends ConfirmControl {
  public void _action (PosObj po) {
		if(Pos.app.ticket.items.size() == 0)
			return;

 

  }

}
