/*
 * Runs the inventory count screen, where staff pick a department, tap an item and type its counted
 * quantity. The session holds each department under its description, with an "items" list of item
 * objects; it is saved locally as JSON after every entry and restored from there on the next
 * start. Choosing a department fills itemViews through loadItems, and ItemsAdapter shows those
 * views. Tapping an item sets itemPos and shows the keypad. Number callbacks build up quantity,
 * and enter writes it into the item, posts it and saves the session. The controls area swaps
 * between the item list, the keypad and the settings panel.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.transition.Scene
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Post
import cloud.talbeza.pos.controls.Control
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.odd

import java.util.Date
import java.util.Locale

/**
 * Counting screen that receives keypad events and theme changes; itemPos is the index of the item
 * being counted, quantity holds the digits typed so far, and list holds the spinner texts, with a
 * prompt at index 0 ahead of the departments list it mirrors.
 */
class InvDeptView(val inventory: InvMainView): PosView(app,null), InvListener, ThemeListener {
    lateinit var itemsAdapter: ItemsAdapter
    var itemPos = 0
    var quantity = 0

    var list:MutableList<String> = mutableListOf()
    var departments:MutableList<PosObj> = mutableListOf()

    val itemViews:MutableList<ItemView> = mutableListOf()
    var session: PosObj = PosObj()

    var departmentsSpinner: Spinner? = null
    lateinit var scroller: ScrollView
    lateinit var keypad: LinearLayout
    lateinit var settings: LinearLayout

    lateinit var quantityText: PosText
    lateinit var currItem: PosText
    lateinit var controls: ViewGroup
    init {
        initSession(false)

        //add the user interface
        val layout = app.inflater.inflate(R.layout.inv_dept_layout, this)

        //inflate the departments spinner
        departmentsSpinner = layout.findViewById<View>(R.id.inv_departments) as Spinner
        // The ArrayAdapter shares the list object itself, so initSession refills it in place and
        // then only needs notifyDataSetChanged.
        departmentsSpinner?.isFocusable = true
        val adapter = ArrayAdapter<String>(app, R.layout.pos_spinner_dropdown_list, list).also {
            it.setDropDownViewResource(R.layout.pos_spinner_dropdown) }
        departmentsSpinner?.adapter = adapter
        departmentsSpinner?.setSelection(0)
        departmentsSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, pos: Int, arg3: Long) {
                // Position 0 is the prompt, so department n sits at spinner position n+1; for
                // example, position 3 reads departments[2].
                if(pos > 0) {
                    //get the department and load the items
                    val department = departments[pos - 1]
                    // loadItems appends, so the previous department's rows must be dropped first.
                    itemViews.clear()
                    loadItems(department)
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
        //add the items to the list view
        val itemsView = findViewById<View>(R.id.inv_items) as ListView
        itemsAdapter = ItemsAdapter(app)
        itemsView.adapter = itemsAdapter

        //add the quantity keypad
        scroller = findViewById<View>(R.id.inv_scroller) as ScrollView
        keypad   = findViewById<View>(R.id.inv_keypad) as LinearLayout
        keypad.addView(NumberKeypadView( this))
        quantityText = layout.findViewById<View>(R.id.inv_count) as PosText
        currItem = findViewById<View>(R.id.inv_curr_item) as PosText
        controls = findViewById<View>(R.id.inv_controls) as ViewGroup

        settings = findViewById<View>(R.id.inv_settings) as LinearLayout
        val showSettings = findViewById<View>(R.id.inv_show_settings) as TextView
        // The settings link slides the settings panel into the controls area.
        showSettings.setOnClickListener { show(settings) }
        initSettings()

        //add the theme listener
        Themed.add(this)
    }
    override fun onNumber(num: Int) {
        // Appends a decimal digit: with 12 entered, pressing 5 gives 12*10+5 = 125.
        quantity = quantity * 10 + num
        quantityText.text = quantity.toString()
    }
    override fun onNumberEnter() {
        //set the item details
        show(scroller)
        // itemPos indexes both itemViews and the department's items list, which loadItems builds
        // in the same order.
        val row = itemViews[itemPos]
        row.quantity.text = quantity.toString()
        // The session is keyed by the same description strings the spinner shows.
        val department = session.get(departmentsSpinner?.selectedItem as String)
        val item = department.getList("items")[itemPos]
        item.put("quantity", quantity)

        Post("pos/inventory-update")
                .add(PosObj().put("item_id",item.getInt("id"))
                        .put("sku",item.getString("sku"))
                        .put("item_desc",item.getString("item_desc"))
                        .put("on_hand_quantity",quantity)
                        .put("employee_id",0)
                ).exec {

                    // A nonzero status in the reply is shown as a network error in the current
                    // item label.
                    if (it.getInt("status") != 0) currItem.text = app.getString("network_error")
                }

        // Saving the whole session lets initSession restore every count, not just this one.
        Local.put("inventory_session", session.json())

        //reset the controls
        currItem.text = app.getString("select_item")
        quantityText.text = app.getString("number_zero")
        quantity = 0
    }
    override fun onNumberDel() {
        if(quantity > 0) {
            // Integer division drops the last digit: 125 becomes 12; with nothing entered, delete
            // returns to the item list instead.
            quantity = (quantity / 10).toString().toInt()
            quantityText.text = quantity.toString()
        } else
            show(scroller)
    }
    fun show(view:View) {

        //slide the view into the controls area
        val transition:Transition = Slide( Gravity.TOP).also { it.setDuration(300) }
        // Entering a Scene built on controls replaces whatever that group holds with the given
        // view, so only one panel shows at a time.
        val scene = Scene(controls, view)
        TransitionManager.go(scene, transition)

        view.visibility = View.VISIBLE
    }
    override fun update(theme: Themes) {
        if(theme == Themes.Light)
            setBackgroundResource(R.drawable.light_texture_bg)
        else
            setBackgroundResource(R.drawable.dark_texture_bg)
    }
    inner class Department(val dept:PosObj, val desc: String) {
        /**
         * Shows the description in upper case using Locale.ROOT, so the result does not depend on
         * the device language.
         */
        override fun toString(): String {
            var desc:String = desc;
            desc = desc.uppercase(Locale.ROOT)
            return desc
        }
    }
    inner class ItemsAdapter(context: Context): BaseAdapter() {
        override fun getCount(): Int = itemViews.size
        override fun getItem(position: Int): String = itemViews[position].toString()
        override fun getItemId(position: Int): Long = position.toLong()
        /**
         * Each row is the prebuilt ItemView for that position; convertView is not reused.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = itemViews[position]
    }
    /**
     * One item row; pos gives the stripe colour and becomes itemPos when the row is tapped.
     */
    inner class ItemView(val item: PosObj, pos:Int): LinearLayout(app) {
        var desc:PosText
        var quantity:PosText
        init {
            //default the quantity and inflate
            if(!item.has("quantity"))
                item.put("quantity", 0)
            app.inflater.inflate(R.layout.inv_item_line_layout, this)
            desc = findViewById<View>(R.id.inv_item_desc) as PosText
            quantity = findViewById<View>(R.id.inv_item_quantity) as PosText
            desc.text = item.getString("item_desc")
            quantity.text = item.getString("quantity")
            // Odd rows get the dark background, striping the list.
            if(pos.odd()) {
                setBackgroundResource(R.color.dark_odd_bg)
            }
            desc.setOnClickListener {
                itemPos = pos
                currItem.text = item.getString("item_desc")
                show(keypad)
            }
        }

        fun item(): PosObj = item
    }

    /**
     * With clear true, drops the stored session and starts over from the database; otherwise it
     * restores the local session if one exists.
     */
    fun initSession(clear:Boolean) {
        //get any previous session or start a new one
        if(clear) {
            session = PosObj()
            Local.clear("inventory_session")
        }

        list.clear()
        departments.clear()
        itemViews.clear()

        // The constructor calls this before itemsAdapter is assigned, and before the spinner
        // exists, so both are guarded.
        if(this::itemsAdapter.isInitialized)
            itemsAdapter.notifyDataSetChanged()

        list.add(app.getString(R.string.item_edit_department_desc))
        if(Local.has("inventory_session")) {
            session = PosObj(Local.getString("inventory_session", "{}"))
            //add the departments in the session
            for (entry in session.entries) {
                val k = entry.key as String
                val v = entry.value
                // Skips String values such as last_update, so only department objects reach the
                // spinner.
                if (v !is String) {
                    //add the department to the list
                    list.add(k)
                    departments.add(v as PosObj)
                }
            }
        } else {
            //get the list of inventory departments from the database
            val departments = DbResult("select * from departments where inventory = 1")
            while (departments.fetchRow()) {
                val department = departments.row()
                // Starts each department with an empty items list; loadItems fills it on first
                // selection.
                department.put("items", arrayListOf<PosObj>())
                this.departments.add(department)
                list.add(department.getString("department_desc"))
                session.put(department.getString("department_desc"), department)
            }
            session.put("last_update", DB.timestamp(Date()))
        }
        (departmentsSpinner?.adapter as? BaseAdapter)?.notifyDataSetChanged()
        // Resetting to the prompt means no department is loaded until the user picks one.
        departmentsSpinner?.setSelection(0)
    }
    fun initSettings() {
        val clearSession = findViewById<View>(R.id.inv_clear_session) as Button
        clearSession.setOnClickListener {
            // Clears the session and returns to the now empty list.
            initSession(true)
            show(scroller)
        }
        //hook up logout and exit buttons
        val logout = findViewById<View>(R.id.inv_logout) as Button
        logout.setOnClickListener {
            // Logout and exit are handed to the shared controls, each with an empty argument
            // object.
            Control.factory("LogOut").action(PosObj())
        }
        val exit = findViewById<View>(R.id.inv_exit) as Button
        exit.setOnClickListener {
            Control.factory("Exit").action(PosObj())
        }
        val cancel = findViewById<View>(R.id.inv_settings_cancel) as Button
        cancel.setOnClickListener { show(scroller) }
    }

    fun loadItems(department:PosObj) {
        // Departments restored from an older session may lack "items".
        if (!department.has("items"))
            department.put("items", arrayListOf<PosObj>())
        val items = department.getList("items")
        //get them from the database
        if (items.size == 0) {
            // Loads the department's items sorted by description, each starting with a quantity of
            // 0.
            val select = """
				select id, sku, item_desc from items
				where department_id = ${department.getInt("id")}
				order by item_desc"""
            val itemResult = DbResult(select)
            while (itemResult.fetchRow()) {
                val item = itemResult.row().put("quantity",0)
                items.add(item)
            }
            // Stores the list back on the department so that later calls, and the saved session,
            // see the loaded items.
            department.put("items", items)
        }
        //create the item view
        for ((i, item) in items.withIndex()) {
            itemViews.add(ItemView(item,i))
        }
        // Tells the list view to redraw with the new rows.
        itemsAdapter.notifyDataSetChanged()
    }
}
