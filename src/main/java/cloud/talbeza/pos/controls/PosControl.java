/*
 * Contract for controls: a single _action method that receives a PosObj argument.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.util.PosObj;

public interface PosControl {
	public void _action (PosObj po);
	
}
