/*
 * Item that asks for a date and time before it is added. _action stores the PosObj and opens the
 * entry view. accept sets item_desc to the uppercased due-date label plus the chosen value, then
 * runs Item's action.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.DateTimeView
import java.util.Locale

class DateTimeItem : Item(), ControlListener {
    override fun _action(po : PosObj) {
        posObj(po)
        DateTimeView(this as ControlListener, Pos.app.getString(R.string.enter_date_time))
    }

    override fun accept(result: PosObj) {
        posObj().put("item_desc", (Pos.app.getString("due_date") + " " + result.getString("date_time")).uppercase(Locale.ROOT))
        super._action(posObj())
    }
}
