/*
 * Control whose _action override ignores the PosObj it receives and does nothing.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.util.PosObj;

public class TimeClock extends Control {
	public void _action(PosObj po) {
	}
}
