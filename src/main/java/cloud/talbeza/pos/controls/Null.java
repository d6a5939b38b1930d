/*
 * Control whose _action override ignores its PosObj argument and has no effect.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.util.PosObj;

public class Null extends Control {
	public void _action (PosObj po) {}
}
