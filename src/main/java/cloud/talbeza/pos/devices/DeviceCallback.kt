/*
 * Callback for a device outcome; both methods default to doing nothing.
 */
package cloud.talbeza.pos.devices

interface DeviceCallback {

    fun success(device: Device) {

    }
    fun fail() { }
}
