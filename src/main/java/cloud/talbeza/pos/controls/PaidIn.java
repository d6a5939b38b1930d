/*
 * Item control that runs the inherited item action only when the shared input holds entered data.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.Pos;
import cloud.talbeza.pos.util.PosObj;

public class PaidIn extends Item {
	public void _action (PosObj po) {
		if(!Pos.app.input.hasInput()) 
			return;
						
		super._action(po);
	}
}
