/*
 * Shows the suspended tickets as a grid of tabs, each with number, start time, item count and
 * total read from the ticket's summary object. A tap closes the dialog and passes the listener a
 * copy of that summary, with the ticket's uuid added when the ticket has one.
 */
package cloud.talbeza.pos.views

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.util.extensions.localDate

/**
 * The suspended tickets, one tab each ({summary: {id or uuid, start_time, item_count, total}});
 * a tap hands the picked ticket's summary to the listener.
 */
class OpenTabsView(val listener: ControlListener, title: String, val tickets: ArrayList<PosObj>) : DialogView(title) {
    init {
        Pos.app.inflater.inflate(R.layout.open_tabs_layout, dialogLayout)
        findViewById<GridView>(R.id.open_tabs_grid).adapter = object : BaseAdapter() {
            override fun getCount() = tickets.size
            override fun getItem(position: Int) = tickets[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val summary = tickets[position]["summary"]
                // A fresh tab is inflated for every position; convertView is not reused.
                val tab = Pos.app.inflater.inflate(R.layout.open_tab_line, parent, false)
                // The tab number is the summary's id.
                tab.findViewById<PosText>(R.id.open_tab_no).text = summary.getString("id")
                // The start time is shown as hour, minutes and am/pm.
                tab.findViewById<PosText>(R.id.open_tab_start).text = summary.getString("start_time").localDate("h:mm a")
                tab.findViewById<PosText>(R.id.open_tab_items).text = summary.getString("item_count")
                tab.findViewById<PosText>(R.id.open_tab_total).text = summary.getDouble("total").currency()
                tab.setOnClickListener {
                    DialogControl.close()
                    // Copying keeps the added uuid out of the summary stored in tickets.
                    listener.accept(PosObj().copy(summary).also { if (tickets[position].has("uuid")) it.put("uuid", tickets[position].getString("uuid")) })
                }
                return tab
            }
        }
        DialogControl.addView(this)
    }
}
