/*
 * Lets the cashier find a customer by typing on the on-screen keyboard, then attach them to the
 * current ticket, edit them or view their tickets. Each typed or deleted character updates the
 * buffer sbData and copies it into the search field. It then reruns search(), which refills
 * listData and tells ListAdapter to rebuild the list. Tapping a result sets customer, and the
 * actions use it only once it is set, except add/edit, which creates a new CustomerModel when none
 * is chosen.
 */
package cloud.talbeza.pos.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.models.CustomerModel
import cloud.talbeza.pos.util.PosObj

@Suppress("DEPRECATION")
@SuppressLint("ViewConstructor")
class CustomerSearchView(): EditView()
{
    lateinit var customer: CustomerModel

    private val listData = mutableListOf<PosObj>()
    val list: List<PosObj> get() = listData

    /**
     * Holds only what was typed; choosing a customer overwrites the search field but not this
     * buffer, so the next key puts the typed text back.
     */
    private val sbData = StringBuffer()
    val sb: StringBuffer get() = sbData

    var search: TextView? = null
    lateinit var listView: ListView
    lateinit var listAdapter: ListAdapter

    init
    {
        val layout: LinearLayout = app.inflater.inflate(
            R.layout.customer_search_layout,
            editLayout, true
        ) as LinearLayout

        search = editLayout.findViewById(R.id.customer_search)
        val searchPrompt = editLayout.findViewById<TextView>(R.id.customer_search_prompt)

        search?.setTextColor(ContextCompat.getColor(app, Themed.fg))
        searchPrompt.setTextColor(ContextCompat.getColor(app, Themed.fg))


        listView = ListView(context)
        listView.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        listView.divider = null
        // With ALWAYS_SCROLL the list scrolls to its last row whenever the adapter reports changed
        // data.
        listView.transcriptMode = ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL

        val customerList = editLayout.findViewById<LinearLayout>(R.id.customer_list_container)
        customerList?.addView(listView)

        listAdapter = ListAdapter(app)

        listView.adapter = listAdapter

        app.keyboardView.show(this)
    }


    override fun keyEvent(): Boolean { return false }
    
    /**
     * Home, space, up and down are left empty, so those keys have no effect here.
     */
    override fun home()
    {
        
    }

    /**
     * On an empty buffer delete does nothing and no search runs; otherwise the last character is
     * dropped and results are refreshed for the shorter text.
     */
    override fun del()
    {
        if (sbData.isNotEmpty())
        {
            sbData.setLength(sbData.length - 1)
            search?.text = sbData.toString()

            search()
        }
    }
    
    override fun space()
    {
        
    }

    override fun up()
    {
        
    }

    override fun down()
    {
        
    }

    override fun onChange(ch: String)
    {
        sbData.append(ch)
        search?.text = sbData.toString()

        search()
    }


    override fun actions()
    {
        val layout: LinearLayout = app.inflater.inflate(
            R.layout.customer_search_actions_layout,
            actionsLayout, true
        ) as LinearLayout

        val complete: Button = layout.findViewById(R.id.customer_search_complete)

        complete.setOnClickListener {
            // isInitialized guards the lateinit field, which stays unset until a result line is
            // tapped; reading it before then would throw.
            if (this::customer.isInitialized)
            {
                app.ticket.put("customer_id", customer.getInt("id"))
                app.ticket.put("customer", customer)
            }
            app.keyboardView.swipeLeft()
        }


        // Needs a chosen customer; the search panel is swiped away first, then the tickets view is
        // built, and its constructor shows itself.
        val tickets: Button = layout.findViewById(R.id.customer_search_tickets)
        tickets.setOnClickListener {
            if (this::customer.isInitialized)
            {
                app.keyboardView.swipeLeft()

                CustomerSearchTicketsView(customer)
            }
        }


        val update: Button = layout.findViewById(R.id.customer_search_add_edit)

        // A chosen customer is attached to the ticket and then edited; otherwise a new
        // CustomerModel is made and its id is passed to CustomerEditView.
        update.setOnClickListener {
            if (this::customer.isInitialized)
            {
                app.ticket.put("customer_id", customer.getInt("id"))
                app.ticket.put("customer", customer)
            }
            else customer = CustomerModel()
            app.keyboardView.swipeLeft()

            CustomerEditView(customer.getInt("id"))
        }

        // Only cancel clears app.input and the displays; the other actions leave them as they are.
        val cancel: Button = layout.findViewById(R.id.customer_search_cancel)
        cancel.setOnClickListener {
            app.keyboardView.swipeLeft()
            app.input.clear()
            PosDisplays.clear()
        }
    }

    
    /**
     * Rebuilds listData from the search field's text, capped at 10 rows.
     */
    private fun search()
    {
        val limit = 10
        listData.clear()

        // quotes are doubled so the search text stays inside the SQL literals
        val search = this.search?.text.toString().replace("'", "''")

        // Name and email match as prefixes, phone anywhere: typing 555 matches a phone such as
        // 1-555-0100 but only names or emails starting with 555.
        val select = "select * from customers where " +
                "fname like '$search%' or " +
                "lname like '$search%' or " +
                "email like '$search%' or " +
                "phone like '%$search%' " +
                "limit $limit"

        val custResult = DbResult(select)

        while(custResult.fetchRow())
        {
            listData.add(custResult.row())
        }

        // Notifying makes the ListView call getView again, so every visible line is rebuilt.
        listAdapter.notifyDataSetChanged();
    }


    /**
     * One result line showing the customer's display text; tapping it makes that row the chosen
     * customer.
     */
    private inner class CustomerView(cust: PosObj, position: Int): LinearLayout(app)
    {
        init
        {
            val v = app.inflater.inflate(R.layout.customer_line_layout, this)
            v.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            val customerLayout = v.findViewById<PosText>(R.id.customer_layout)
            customerLayout?.text = CustomerModel(cust).display()
            customerLayout?.setTextColor(fg)

            // Only even positions set a background; odd ones keep the default.
            if (position % 2 == 0) setBackgroundResource(R.color.light_even_bg)

            val select = v.findViewById<LinearLayout>(R.id.customer_select)
            select?.setOnClickListener {
                // Reads the row from list by position at tap time; the field shows the choice
                // while sbData keeps the typed text.
                customer = CustomerModel(list[position])
                search?.text = customer.display()
            }

        }
    }


    inner class ListAdapter(context: Context): BaseAdapter()
    {
        override fun getCount(): Int
        {
            return list.size
        }

        override fun getItem(position: Int): String
        {
            return list[position].toString()
        }

        override fun getItemId(position: Int): Long
        {
            return position.toLong()
        }

        /**
         * A fresh CustomerView is built on every call; the recycled view argument is not reused.
         */
        override fun getView(position: Int, view: View?, parent: ViewGroup): View
        {
            return CustomerView(list[position], position)
        }
    }

}
