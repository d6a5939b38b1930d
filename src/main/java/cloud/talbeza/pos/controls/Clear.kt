/*
 * Resets entry state. It clears all input and the POS displays, shows an empty prompt echoing the
 * now-empty input, then updates the customer display with the ticket when that device exists.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.CustomerDisplay
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.PosDisplays

class Clear : Control() {
    override fun _action(po : PosObj?) {
        Pos.app.input.clearAll()
        PosDisplays.clear()
        PosDisplays.message(PosObj().put("prompt_text", "").put("echo_text", Pos.app.input.string))
        val cd: CustomerDisplay? = DeviceManager.customerDisplay
        cd?.update(Pos.app.ticket)
    }
}
