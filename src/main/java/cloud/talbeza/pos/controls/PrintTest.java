/*
 * Control whose _action override receives a PosObj and does nothing with it.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.util.PosObj;

public class PrintTest extends Control {

	public void _action (PosObj po) {
	}
}
