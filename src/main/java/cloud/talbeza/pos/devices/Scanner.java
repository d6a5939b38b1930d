package cloud.talbeza.pos.devices;

import cloud.talbeza.pos.R;

/**
 * A barcode scanner; what it reads goes to the POS as message 112.
 */
public abstract class Scanner implements Device, DeviceCallback {
	protected DeviceStatus deviceStatus = DeviceStatus.Unknown;

	public void setDeviceStatus(DeviceStatus status) {
		deviceStatus = status;
	}

	public DeviceStatus deviceStatus() {
		return deviceStatus;
	}

	public DeviceClass deviceClass() {
		return DeviceClass.HandScanner;
	}

	public int deviceIcon() {
		return R.string.fa_scanner;
	}

	public void success(Device device) {
		((Scanner) device).setDeviceStatus(DeviceStatus.OnLine);
		if (!DeviceManager.scanners.contains(device)) DeviceManager.scanners.add((Scanner) device);
	}

	public abstract String deviceName();

	/**
	 * Raw input from the device, e.g. a key event of a keyboard-wedge scanner.
	 */
	public abstract void input(Object result);

	public abstract void startScan();

	public abstract void stopScan();
}
