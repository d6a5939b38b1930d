/*
 * Lists suspended tickets so that one can be recalled. With a POS link present the list comes back
 * through onSuccess or onFail. Without one, the list comes from local tickets rows with state 3,
 * ordered by ascending id. A non-empty list opens OpenTabsView with this object as its listener.
 * The chosen ticket returns through accept, which passes it to the Recall control.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.cloud.NetworkListener
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.OpenTabsView
import cloud.talbeza.pos.views.PosDisplays

class OpenTabs : Suspend(), ControlListener, NetworkListener {
    /**
     * Set to true only in onSuccess and never set back to false. accept forwards it as
     * pos_connect, so Recall is told whether the ticket came from the link.
     */
    var posConnect = false

    public override fun _action(posObj: PosObj) {
        var count = 0
        val tickets:ArrayList<PosObj> = ArrayList<PosObj>()

        if(DeviceManager.posConnect != null) {
            // Passing this makes onSuccess and onFail show the outcome, so this branch displays
            // nothing itself.
            DeviceManager.posConnect?.tickets(this)
        } else {
            val ticketsResult = DbResult("""
				select id, start_time, item_count, total 
				from tickets where state = 3 order by id asc
				""")

            while (ticketsResult.fetchRow()) {
                tickets.add(PosObj().put("summary", ticketsResult.row()))
                count++
            }

            // count always equals tickets.size. With zero rows a prompt is shown instead of an
            // empty list view.
            if (count == 0)
                PosDisplays.message(
                        PosObj().put("prompt_text", Pos.app.getString("no_suspended_tickets")).put("echo_text", ""))
            else {
                OpenTabsView(this, Pos.app.getString("open_tabs"), tickets)
            }
        }
    }

    public override fun onSuccess(result:PosObj) {
        val tickets:ArrayList<PosObj> = result.getList("tickets")

        // Only a non-empty remote list sets posConnect; an empty one gives the same prompt as the
        // local path.
        if(tickets.size > 0) {
            posConnect = true
            OpenTabsView(this, Pos.app.getString("open_tabs"), tickets)
        } else {
            PosDisplays.message(PosObj()
                    .put("prompt_text", Pos.app.getString("no_suspended_tickets")).put("echo_text", ""))
        }
    }

    public override fun onFail(result:PosObj) {
        PosDisplays.message(PosObj()
                .put("prompt_text", Pos.app.getString("pos_connect_offline")).put("echo_text", ""))

    }

    /**
     * Runs with the chosen ticket's data; it adds the source flag before handing the data to
     * Recall.
     */
    public override fun accept(result: PosObj) {
        result.put("pos_connect", posConnect)
        Logger.d("accept... " + posConnect + " " + result.json())
        Control.factory("Recall").action(result)
    }


}
