/*
 * Scales with no hardware, where starting capture never invokes the callback.
 */
package cloud.talbeza.pos.devices

class DefaultScales() : Scales() {

    override fun deviceName(): String {
        return "Default scales"
    }

    override fun startCapture(callback: ScalesCallback, tare: Boolean) {
    }

    override fun stopCapture() {
    }

}
