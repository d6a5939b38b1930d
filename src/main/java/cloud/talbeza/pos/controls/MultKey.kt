/*
 * Appends the key's value text to the shared input buffer and refreshes the displays, ignoring
 * data that has no value key.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

class MultKey : Control() {
    public override fun _action(posObj: PosObj) {
        if(posObj.has("value")) {
            Logger.d("mult key... " + Pos.app.input.int + " " + Pos.app.input.string)
            Pos.app.input.append(posObj.getString("value"))
            updateDisplays()
        }
    }

}
