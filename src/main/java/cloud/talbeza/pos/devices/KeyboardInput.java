/*
 * Receives raw key events as a key code with its KeyEvent.
 */
package cloud.talbeza.pos.devices;

import android.view.KeyEvent;

public interface KeyboardInput {

	public void key(int keyCode, KeyEvent event);

}
