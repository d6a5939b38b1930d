/*
 * Callbacks for a device search: one per detected device, plus completion.
 */
package cloud.talbeza.pos.devices;

import cloud.talbeza.pos.util.PosObj;

public interface DeviceListener {
	public void onDeviceDetected(PosObj device);
	public void onSearchComplete();
}
