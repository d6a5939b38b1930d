/*
 * Shows a customer's recent tickets as a selectable table and, on completion, loads the chosen one
 * as the current ticket. The constructor queries at most 20 of the customer's tickets, newest id
 * first. It then builds a bold header row followed by one CustomerTicketLine per ticket, draws
 * them with render() and shows the view. Tapping a line stores its position in selected and
 * redraws, and the complete action turns that position back into a ticket index.
 */
package cloud.talbeza.pos.views

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.widget.Button
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.util.extensions.localDate
import cloud.talbeza.pos.util.extensions.odd

@SuppressLint("ViewConstructor")
class CustomerSearchTicketsView(customer: PosObj): EditView()
{
    /**
     * Position in listData of the highlighted row; 0 is the header, so 0 means no ticket is
     * chosen.
     */
    protected var selected: Int = 0

    lateinit var tickets: LinearLayout
    /**
     * Display rows: index 0 is the header and index n shows the ticket held at ticketListData[n -
     * 1].
     */
    private val listData = mutableListOf<CustomerTicketLine>()
    val list: List<CustomerTicketLine> get() = listData

    /**
     * Raw ticket rows in query order, kept so the complete action can read the selected ticket's
     * id.
     */
    private val ticketListData = mutableListOf<PosObj>()
    val ticketList: List<PosObj> get() = ticketListData




    init {
        val layout: LinearLayout = app.inflater.inflate(
            R.layout.customer_search_tickets_layout,
            editLayout, true
        ) as LinearLayout

        tickets = layout.findViewById(R.id.customer_tickets_list)

        val select = "select * from tickets where " +
                "customer_id = ${customer.getInt("id")} " +
                "order by id desc " +
                "limit 20"

        var pos = 0

        val result: DbResult = DbResult( select )
        // The header reuses the ticket column keys but fills them with localized labels, which the
        // header branch of CustomerTicketLine prints as plain text.
        listData.add(CustomerTicketLine(ticketLine =
        PosObj()
            .put("complete_time", app.getString("date_time"))
            .put("item_count", app.getString("items"))
            .put("total", app.getString("total"))
            .put("state", app.getString("status"))

            ,pos++, true))
        // With no tickets for the customer, the loop adds nothing and only the header is shown.
        while(result.fetchRow())
        {
            val ticket: PosObj = result.row()
            listData.add(CustomerTicketLine(ticket, pos++, false))
            ticketListData.add(ticket)
        }

        render()

        app.keyboardView.show(this)
    }


    /**
     * Detaches and re-adds every row on each call, restyling each ticket row for the current
     * selection; the header is added first and never styled.
     */
    fun render()
    {
        tickets.removeAllViews()

        tickets.addView(listData[0])

        val size = listData.size

        for (c in 1 until size)
        {
            val l: CustomerTicketLine = listData[c]
            if (c == this.selected)
                l.setBackgroundResource(R.drawable.select_border)
            else if (c.odd()) l.setBackgroundResource(R.color.light_odd_bg)
            else l.setBackgroundResource(R.color.light_even_bg)

            tickets.addView(l)
        }
    }


    override fun actions()
    {
        val layout: LinearLayout = app.inflater.inflate(
            R.layout.customer_search_tickets_actions_layout,
            actionsLayout, true
        ) as LinearLayout

        val complete: Button = layout.findViewById(R.id.customer_search_tickets_complete)
        complete.setOnClickListener {
            // While selected is 0 it still points at the header, so the button does nothing until
            // a ticket line has been tapped.
            if (selected > 0)
            {
                // Decrementing maps the listData position to a ticketListData index: tapping the
                // third ticket line sets selected to 3, which becomes 2 and reads the third ticket
                // row.
                this.selected--
                app.ticket = TicketModel(ticketListData[selected].getInt("id"))
                // The displays are cleared, refreshed and returned home only after app.ticket has
                // been replaced, so they draw the loaded ticket.
                PosDisplays.clear()
                PosDisplays.update()
                PosDisplays.home()

                app.keyboardView.swipeLeft()
            } }

        val cancel: Button = layout.findViewById(R.id.customer_search_tickets_cancel)
        cancel.setOnClickListener { app.keyboardView.swipeLeft() }
    }


    /**
     * One table row; header rows print the given strings in bold, while ticket rows format the raw
     * column values.
     */
    inner class CustomerTicketLine(ticketLine: PosObj, position: Int, header: Boolean): LinearLayout(app)
    {
        init
        {
            val layout = app.inflater.inflate(R.layout.customer_ticket_line_layout, this)

            layout.layoutParams = LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT )
            layout.isClickable = true

            if (header)
            {
                val date = layout.findViewById<PosText>(R.id.customer_ticket_date)
                date?.text = ticketLine.getString("complete_time")

                val items = layout.findViewById<PosText>(R.id.customer_ticket_items)
                items?.text = ticketLine.getString("item_count")

                val total = layout.findViewById<PosText>(R.id.customer_ticket_total)
                total?.text = ticketLine.getString("total")

                val state = layout.findViewById<PosText>(R.id.customer_ticket_state)
                state?.text = ticketLine.getString("state")

                date?.setTypeface(null, Typeface.BOLD); items?.setTypeface(null, Typeface.BOLD)
                total?.setTypeface(null, Typeface.BOLD); state?.setTypeface(null, Typeface.BOLD)
            }
            else
            {
                // Ticket rows convert stored values: the time through localDate with the given
                // pattern, the total through currency() and the numeric state through
                // TicketModel.getState.
                val date = layout.findViewById<PosText>(R.id.customer_ticket_date)
                date?.text = ticketLine.getString("complete_time").localDate("MMM. dd, h:mm a")

                val items = layout.findViewById<PosText>(R.id.customer_ticket_items)
                items?.text = ticketLine.getInt("item_count").toString()

                val total = layout.findViewById<PosText>(R.id.customer_ticket_total)
                total?.text = ticketLine.getDouble("total").currency()

                val state = layout.findViewById<PosText>(R.id.customer_ticket_state)
                state?.text = TicketModel.getState(ticketLine.getInt("state"))
            }

            // The handler captures this row's position, so tapping the header sets selected to 0,
            // which clears the highlight and disables completion.
            val select = layout.findViewById<LinearLayout>(R.id.customer_ticket_select)
            select?.setOnClickListener {
                selected = position
                render() }
        }
    }
}
