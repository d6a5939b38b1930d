/*
 * Base for card payment devices: it keeps the status that deviceStatus reports and fixes the class
 * and icon, leaving authorize and cancel to each device.
 */
package cloud.talbeza.pos.devices

import android.os.Handler

import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.PosObj

/**
 * A card payment device; authorize answers on the handler: 405 approved, 407 cancelled, 413 failed.
 */
abstract class Payment : Device, DeviceCallback {
    /**
     * Starts Unknown and changes only through setDeviceStatus or direct assignment.
     */
    @JvmField var deviceStatus = DeviceStatus.Unknown

    enum class PaymentStatus {
        Unknown,
        Ready,
        InProgress,
        Cancelled
    }

    companion object {
        const val REF_NO_LEN = 16
    }

    fun setDeviceStatus(status: DeviceStatus) {
        deviceStatus = status
    }

    override fun deviceStatus() = deviceStatus
    override fun deviceClass() = DeviceClass.Payment
    override fun deviceIcon() = R.string.fa_credit_card

    abstract fun authorize(params: PosObj, handler: Handler)
    abstract fun cancel()
}
