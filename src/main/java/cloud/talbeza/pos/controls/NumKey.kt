/*
 * Handles a digit key by saving its data on the control, appending its value to the shared input,
 * echoing the whole input under an empty prompt, then refreshing the displays.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.PosDisplays

class NumKey : Control() {

    public override fun _action(posObj: PosObj) {
        posObj(posObj)

        if(posObj.has("value")) {
            Pos.app.input.append(posObj.getString("value"))
            PosDisplays.message(
                PosObj().put("prompt_text", "").put("echo_text", Pos.app.input.string)
            )
            updateDisplays()
        }
    }

}
