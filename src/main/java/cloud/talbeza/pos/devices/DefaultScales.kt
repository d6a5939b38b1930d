package cloud.talbeza.pos.devices

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.views.PosDisplays

class DefaultScales() : Scales() {

    override fun deviceName(): String {
        return "Default scales"
    }

    /**
     * A scale not wired to the POS: the clerk keys the weight it shows, in thousandths (1250 is
     * 1.250), before the item, and that is the weight the callback gets. Tare is ignored.
     */
    override fun startCapture(callback: ScalesCallback, tare: Boolean) {
        val weight = Pos.app.input.getInt()
        if (weight > 0) callback.weight(weight / 1000.0)
        else PosDisplays.alert(Pos.app.getString("weight"))
    }

    override fun stopCapture() {
    }

}
