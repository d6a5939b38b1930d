/*
 * Moves a named menu to the given index, with orientation defaulting to horizontal; data without a
 * menu key does nothing.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.PosMenus

class Navigate : Control() {
    public override fun _action(posObj: PosObj) {
        if(posObj.has("menu")) {
            var dir = "horizontal"
            if(posObj.has("orientation")) dir = posObj.getString("orientation")
            PosMenus.navigate(posObj.getString("menu"), posObj.getInt("menu_index"), dir)

        }

    }
}
