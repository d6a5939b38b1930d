/*
 * Control whose action stops the running Pos application through the shared app instance.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.Pos;
import cloud.talbeza.pos.util.PosObj;

public class Exit extends Control {
	public void _action (PosObj po) {
  	Pos.app.stop();
	}
}
