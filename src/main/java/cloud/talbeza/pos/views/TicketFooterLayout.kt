package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet

/**
 * The ticket totals in the `ticket` layout, the twin of TicketFooterView as TicketHeaderLayout is of
 * TicketHeaderView.
 */
class TicketFooterLayout(context: Context, attrs: AttributeSet?) : TicketFooterView(context, attrs)
