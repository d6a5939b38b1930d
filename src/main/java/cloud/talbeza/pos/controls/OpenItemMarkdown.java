/*
 * Control that also implements ControlListener; its _action and accept overrides take a PosObj and
 * do nothing with it.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.util.PosObj;

public class OpenItemMarkdown extends Control implements ControlListener {
	public void _action (PosObj po) {
  	
	}
	
	public void accept(PosObj po) {
	}

	public String type() {
		return "";
	}
}
