/*
 * Builds an inventory order from keypad input for whichever item was last passed to onItem. Number
 * keys build up that item's "count" one digit at a time. Package keys append pkg_count entries to
 * its "pkgs" list. Each item is stored in the order under its sku. OrderSummaryView rebuilds the
 * line views and the count and amount totals from the order. The order is restored from Local
 * storage under "order" at construction and saved there when the controls view is opened.
 */
package cloud.talbeza.pos.views

import android.widget.LinearLayout
import android.widget.TextView
import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.models.ItemModel
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency
import cloud.talbeza.pos.util.extensions.odd
import java.util.Stack

class InvOrderView : PosView(app , null ) , InvListener , ThemeListener {

    /**
     * Three tabs are added in init: number keypad, package keypad and the order summary.
     */
    var tabs : PosTabsView
    var itemCount : TextView
    var orderCountTotal : PosThemeText
    var orderAmountTotal : PosThemeText
    /**
     * Set only by onItem; every number and package handler checks isInitialized and ignores
     * presses until an item has been chosen.
     */
    lateinit var item : PosObj
    var count : Int = 0
    /**
     * Keyed by sku, each value being the item PosObj with its "count" and optional "pkgs" list.
     */
    var order = PosObj()
    var pkgs = Stack<Int>()
    val orderSummary = OrderSummaryView()

    init {
        app.inflater.inflate( R.layout.inv_order_layout , this )
        tabs = findViewById(R.id.inv_order_tabs )
        itemCount = findViewById<PosThemeText>( R.id.inv_curr_item)
        orderCountTotal = findViewById( R.id.inv_order_count_total)
        orderAmountTotal = findViewById( R.id.inv_order_amount_total)

        tabs.add( app.getString("number_keys") , InvNumberView(this) )
        tabs.add( app.getString("package_keys") , InvPackageView(this))
        tabs.add( app.getString("order_list") , orderSummary)
        tabs.home()

        orderSummary.updateView()

        // A saved order replaces the empty one, so work survives leaving and reopening this view.
        if( Local.has("order")) {
            order = PosObj(Local.getString("order" , "{}"))
        }

        val showControls  = findViewById<TextView>(R.id.inv_order_controls)
        showControls.setOnClickListener {
            // An empty order is not written, which leaves any previously stored order in place.
            if(order.empty() == false) Local.put("order" , order.toString())
            InvMainView.show(InvOrderControlsView())
        }


        // Makes this view the receiver of item selections from the main view.
        InvMainView.invListener = this
    }

    override fun onItem(i: PosObj) {
        item = i
        Logger.x("on item... ${item.json()}")
    }

    /**
     * A new sku starts at zero; each digit shifts the count left, so count 1 then key 2 gives
     * 1*10+2 = 12.
     */
    override fun onNumber( num : Int ) {
        if(::item.isInitialized) {

            Logger.x("on number... $num")

            val sku = item.getString( "sku")

            if( order.has(sku) == false ) {
                item.put("count" , 0)
                order.put(sku , item )
            }
            // append the pressed digit to the current count
            item.put("count" , item.getInt("count") * 10 + num )
            itemCount.text = item.getString("count")
            Logger.x("on num... $count\n${item.json()}")
        }
    }

    override fun onPackage(pkg: Int) {
        if(::item.isInitialized) {

            Logger.x("on package... $pkg")

            val sku = item.getString("sku")

            // Adds the item to the order once; the pkgs list starts with the first package, even
            // after a number count.
            if( order.has(sku) == false ) {
                order.put(sku, item )
            }
            // The list is created on the first package press for this item, whether or not a
            // number count was entered.
            if( item.has("pkgs") == false ) {
                item.put("pkgs" , ArrayList<Any>() )
            }

            item.getList("pkgs").add( PosObj().put("pkg_count" , pkg ))

            // The label shows only the package total, e.g. pkgs 24 and 6 give 30, without the
            // digit count.
            var count = 0
            for( o in item.getList("pkgs" )) {
                count += o.getInt("pkg_count" )
            }
            itemCount.text = "$count"
            Logger.x("on pkg... $count\n${item.json()}")
        }
    }

    override fun onNumberEnter() {
        if( ::item.isInitialized && item.has("count") ) {
            Logger.x("on number enter... ")
            itemCount.text = "${item.getInt("count")}"
            orderSummary.updateView()
        }
    }

    override fun onNumberDel() {
        // Integer division drops the last digit, so 12 becomes 1 and 1 becomes 0; at zero the
        // press is ignored.
        if( ::item.isInitialized && item.has("count") && item.getInt("count") > 0 ) {
            Logger.x("on number del... ")
            item.put("count" , item.getInt("count")/10)
            itemCount.text = "${item.getInt("count")}"
            orderSummary.updateView()
        }
    }

    /**
     * Package enter and delete only log; no package entry is removed.
     */
    override fun onPackageEnter() {
        Logger.x("on package enter... ")
    }

    override fun onPackageDel() {
        Logger.x("on package del... ")
    }

    fun clear() {
        count = 0
        itemCount.text = "$count"
    }

    inner class OrderSummaryView : PosView( app , null ) {

        var pos = 0

        var items : LinearLayout

        init {
            app.inflater.inflate( R.layout.order_summary_layout, this )

            items = findViewById(R.id.order_items)
        }


        /**
         * Rebuilds every line from scratch and adds up quantity and quantity times cost for the
         * totals.
         */
        override fun updateView() {
            items.removeAllViews()
            var countTotal = 0
            var amountTotal = 0.0
            for( (key,value) in order ) {
                val obj = value as PosObj
                // pos is a field, so numbering continues across rebuilds and drives the odd-row
                // shading.
                items.addView( OrderItemView(obj , pos++ ) )
                val count = quantity(obj)
                countTotal += count
                amountTotal += (count * obj.getDouble("cost") )
                orderCountTotal.text = "$countTotal"
                orderAmountTotal.text = currency(amountTotal)
            }
        }
    }

    /**
     * One order line: description, quantity@cost and their product; tapping it reloads that line's
     * sku into the main view.
     */
    inner class OrderItemView( orderItem : PosObj , pos : Int) : LinearLayout( app ) , PosTabListener {
        init {

            app.inflater.inflate( R.layout.inv_order_item_line_layout , this )

            val count = quantity(orderItem)
            val desc = findViewById<TextView>(R.id.inv_item_desc)
            desc.text = orderItem.getString("item_desc")
            val amount = findViewById<TextView>(R.id.inv_item_amount)
            amount.text = "$count@${currency(orderItem.getDouble("cost"))}"
            val total = findViewById<TextView>(R.id.inv_item_total)
            total.text = currency(count*orderItem.getDouble("cost"))

            if( pos.odd() ) {
                this.setBackgroundResource( Themed.oddBg )
            }

            this.setOnClickListener {
                update( orderItem )
            }

        }
    }

    /**
     * An order line's quantity: its count plus all its pkg_count values.
     */
    private fun quantity(line: PosObj): Int = line.getInt("count") + line.getList("pkgs").sumOf { it.getInt("pkg_count") }

    /**
     * Loads the line's digit count into the display and resolves its sku to an item model for the
     * main view.
     */
    fun update( orderItem : PosObj) {
        count = 0
        if( orderItem.has("count") ) count = orderItem.getInt("count")
        itemCount.text = "$count"
        InvMainView.item = ItemModel.find(PosObj().put("sku" , orderItem.getString("sku")))
        InvMainView.sku.text = orderItem.getString("sku")
        InvMainView.desc.text = orderItem.getString("item_desc")
    }
}
