/*
 * Contract for POS devices; start and stop default to no-ops, the rest are required.
 */
package cloud.talbeza.pos.devices

import cloud.talbeza.pos.util.PosObj

interface Device {

    fun start(params : PosObj) { }
    fun stop() { }
    fun deviceClass() : DeviceClass
    fun deviceName() : String
    fun deviceIcon() : Int
    fun deviceStatus() : DeviceStatus
}
