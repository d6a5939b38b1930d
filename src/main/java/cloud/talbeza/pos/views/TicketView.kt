/*
 * A full-screen ticket panel: the constructor inflates the ticket layout into this view and sizes
 * it to match its parent both ways.
 */
package cloud.talbeza.pos.views

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.PosObj

class TicketView(val params: PosObj) : PosView(Pos.app, null), SwipeListener, ThemeListener {

    init {
        Pos.app.inflater.inflate(R.layout.ticket_layout, this)

        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

    }
}
