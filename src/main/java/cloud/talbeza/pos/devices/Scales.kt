package cloud.talbeza.pos.devices

import cloud.talbeza.pos.R

/**
 * A scale: startCapture reads a weight and hands it to the callback.
 */
abstract class Scales : Device, DeviceCallback {
    var deviceStatus = DeviceStatus.OnLine

    override fun deviceStatus() = deviceStatus
    override fun deviceClass() = DeviceClass.Scales
    override fun deviceIcon() = R.string.fa_scale

    override fun success(device: Device) {
        DeviceManager.scales = device as Scales
    }

    abstract fun startCapture(callback: ScalesCallback, tare: Boolean)
    abstract fun stopCapture()
}
