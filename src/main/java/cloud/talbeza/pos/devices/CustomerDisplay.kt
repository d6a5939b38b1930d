/*
 * Base for customer displays that holds the device status and, when a device reports success,
 * registers it as the shared customer display in DeviceManager; subclasses supply clearing, line
 * text and ticket updates.
 */
package cloud.talbeza.pos.devices

import cloud.talbeza.pos.R
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.util.PosObj

@Suppress("UNUSED_PARAMETER")
abstract class CustomerDisplay : Device, DeviceCallback {

    var deviceStatus= DeviceStatus.Unknown
    override fun deviceStatus(): DeviceStatus {
        return deviceStatus
    }

    abstract fun clear()
    abstract fun text(text: String, lineNo: Int)
    abstract fun update(ticket: TicketModel)

    override fun deviceClass() = DeviceClass.CustomerDisplay
    override fun deviceIcon() = R.string.fa_customer_display

    override fun success(device: Device) {
        // The cast throws if the device passed in is not a CustomerDisplay.
        DeviceManager.customerDisplay = device as CustomerDisplay
    }

    override fun fail() {
    }
}
