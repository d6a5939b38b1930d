// A stand-in for a weighing scale (no scale is wired to this machine): the clerk keys the weight the scale shows,
// in thousandths (1250 is 1.250), before the item, and that is the weight the callback gets. Tare is ignored.
// The stand-in configs name it in devices.scales as scales.KeyedScales.
package scales

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.devices.Scales
import cloud.talbeza.pos.devices.ScalesCallback
import cloud.talbeza.pos.views.PosDisplays

class KeyedScales : Scales() {
    override fun deviceName() = "Keyed scales"

    override fun startCapture(callback: ScalesCallback, tare: Boolean) {
        val weight = Pos.app.input.getInt()
        if (weight > 0) callback.weight(weight / 1000.0)
        else PosDisplays.alert(Pos.app.getString("weight"))
    }

    override fun stopCapture() {
    }
}
