/*
 * Runs an inventory count screen: a spinner lists departments, choosing one fills a list of item
 * rows, tapping a row slides in a number keypad, and entering a count stores it on the item, posts
 * it to "pos/inventory-update" and saves the whole session locally. The session is a PosObj keyed
 * by department description, each department holding an "items" list of item PosObjs. It is
 * restored from Local when saved, otherwise built from departments with inventory = 1. The count
 * and itemPos fields carry state from an item tap to the later keypad enter.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.transition.Scene
import android.transition.Slide
import android.transition.TransitionManager
import android.util.AttributeSet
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
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Post
import cloud.talbeza.pos.controls.Control
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.odd
import java.util.ArrayList
import java.util.Date

class InventoryDeptView(context: Context, attrs: AttributeSet):PosLayout(context, attrs), NumberKeypadListener, ThemeListener {
    /**
     * Digits typed on the keypad, built up by onNumber and reset to 0 after onEnter.
     */
    var count = 0
    /**
     * Index of the tapped item within the selected department's "items" list, set by ItemView's
     * click handler.
     */
    var itemPos = 0
    lateinit var itemsAdapter: ItemsAdapter
    /**
     * Spinner labels; index 0 is the prompt, so label i belongs to departments[i - 1].
     */
    var list = mutableListOf<String>()
    var departments = mutableListOf<PosObj>()
    val itemViews = mutableListOf<ItemView>()
    var session = PosObj()
    var departmentsSpinner: Spinner? = null
    lateinit var scroller: ScrollView
    lateinit var keypad:LinearLayout
    lateinit var settings: LinearLayout
    lateinit var countText: PosText
    lateinit var currItem: PosText
    lateinit var controls:ViewGroup

    override fun onNumber(num: Int) {
        // Appends a digit, e.g. typing 4 then 2 gives 0*10+4 = 4, then 4*10+2 = 42.
        count = count * 10 + num
        countText.setText(count.toString())
    }

    override fun onEnter() {
        show(scroller)
        itemViews[itemPos].count.setText(count.toString())
        // Session keys are department descriptions, the same strings shown in the spinner, so the
        // selected label finds the department.
        val department = session.get(departmentsSpinner?.selectedItem as String)
        // This index matches itemViews because loadItems builds one view per item in list order.
        val item = department.getList("items")[itemPos]
        item.put("count", count)
        Post("pos/inventory-update")
            .add(PosObj().put("item_id", item.getInt("id"))
                .put("sku", item.getString("sku"))
                .put("item_desc", item.getString("item_desc"))
                .put("on_hand_count", count)
                .put("employee_id", 0))
            .exec() {
                // Any non-zero status replaces the current item label with the network error text.
                if (it.getInt("status") != 0) currItem.setText(Pos.app.getString("network_error"))
            }
        // Saving the full session after each count lets initSession reload all counts on the next
        // start.
        Local.put("inventory_session", session.json())
        currItem.setText(Pos.app.getString("select_item"))
        countText.setText(Pos.app.getString("number_zero"))
        count = 0
    }

    override fun onDel() {
        // Removes the last digit, e.g. 42 becomes 4; with nothing typed, delete closes the keypad
        // and shows the list again.
        if(count > 0){
            count /= 10
            countText.setText(count.toString())
        }else show(scroller)
    }

    fun show(view:View){
        val transition = Slide(Gravity.TOP)
        transition.duration = 300
        // The scene swaps the contents of controls for the given view, sliding it in from the top
        // over 300 ms.
        val scene = Scene(controls, view)
        TransitionManager.go(scene, transition)
        view.visibility = View.VISIBLE
    }

    override fun update(theme: Themes) {
        when(theme){
            Themes.Light -> setBackgroundResource(R.drawable.light_texture_bg)
            else -> setBackgroundResource(R.drawable.dark_texture_bg)
        }
    }

    init {
        // Runs before the spinner is found, so its ?. calls do nothing here; the spinner adapter
        // below wraps the already filled list.
        initSession(false)
        val layout = Pos.app.inflater.inflate(R.layout.inventory_dept_layout, this)
        departmentsSpinner = layout.findViewById(R.id.inv_departments)
        departmentsSpinner?.isFocusable = true
        val adapter = ArrayAdapter<String>(Pos.app, R.layout.pos_spinner_dropdown_list, list).also {
            it.setDropDownViewResource(R.layout.pos_spinner_dropdown)
        }
        departmentsSpinner?.adapter = adapter
        departmentsSpinner?.setSelection(0)
        departmentsSpinner?.onItemSelectedListener = object:AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                // entry 0 is the prompt, departments start at 1
                if(pos > 0){
                    val department = departments[pos - 1]
                    itemViews.clear()
                    loadItems(department)
                }
            }
        }
        val items = findViewById<ListView>(R.id.inv_items)
        itemsAdapter = ItemsAdapter(Pos.app)
        items.adapter = itemsAdapter
        scroller = findViewById(R.id.inv_scroller)
        keypad = findViewById(R.id.inv_keypad)
        // This view is the keypad's listener, receiving onNumber, onEnter and onDel.
        keypad.addView(NumberKeypadView(this))
        settings = findViewById(R.id.inv_settings)
        countText = layout.findViewById(R.id.inv_count)
        currItem = findViewById(R.id.inv_curr_item)
        controls = findViewById(R.id.inv_controls)

        val showSettings = findViewById<TextView>(R.id.inv_show_settings)
        showSettings.setOnClickListener {
            show(settings)
        }
        initSettings()
        Themed.add(this)
    }

    inner class Department(val dept:PosObj, val desc:String){
        override fun toString(): String {
            return desc.uppercase()
        }
    }

    /**
     * Returns the prebuilt ItemView rows held in itemViews and ignores the recycled view, so the
     * list shows exactly those rows.
     */
    inner class ItemsAdapter(context:Context):BaseAdapter(){
        override fun getCount(): Int = itemViews.size
        override fun getItem(pos: Int): String = itemViews[pos].toString()
        override fun getItemId(p0: Int): Long = p0.toLong()
        override fun getView(pos: Int, p1: View?, p2: ViewGroup): View = itemViews[pos]
    }

    /**
     * With clear true the saved session is discarded and departments are read again from the
     * database.
     */
    fun initSession(clear:Boolean){
        if(clear){
            session = PosObj()
            Local.clear("inventory_session")
        }
        list.clear()
        departments.clear()
        itemViews.clear()
        // The adapter is not yet set when init calls this, so it is notified only once it exists.
        if(::itemsAdapter.isInitialized) itemsAdapter.notifyDataSetChanged()
        list.add(Pos.app.getString(R.string.item_edit_department_desc))
        if(Local.has("inventory_session")){
            session = PosObj(Local.getString("inventory_session","{}"))
            for((k,v) in session.entries){
                // Department entries are PosObjs; string values such as "last_update" are skipped.
                if(v !is String) {
                    list.add(k)
                    departments.add(v as PosObj)
                }
            }
        }else {
            val dbResult = DbResult("select * from departments where inventory = 1")
            while (dbResult.fetchRow()) {
                val dept = dbResult.row()
                dept.put("items", ArrayList<PosObj>())
                departments.add(dept)
                list.add(dept.getString("department_desc"))
                // Two departments with the same description would give two spinner entries but a
                // single session entry, the later one.
                session.put(dept.getString("department_desc"), dept)
            }
            session.put("last_update", DB.timestamp(Date()))
        }
        (departmentsSpinner?.adapter as? BaseAdapter)?.notifyDataSetChanged()
        departmentsSpinner?.setSelection(0)
    }

    fun initSettings(){
        val clrSess = findViewById<Button>(R.id.inv_clear_session)
        val logout = findViewById<Button>(R.id.inv_logout)
        val exit = findViewById<Button>(R.id.inv_exit)
        val cancel = findViewById<Button>(R.id.inv_settings_cancel)
        clrSess.setOnClickListener {
            initSession(true)
            show(scroller)
        }
        logout.setOnClickListener {
            Control.factory("LogOut").action(PosObj())
        }
        exit.setOnClickListener {
            Control.factory("Exit").action(PosObj())
        }
        cancel.setOnClickListener {
            show(scroller)
        }
    }

    inner class ItemView(val item:PosObj, pos:Int):LinearLayout(Pos.app){
        lateinit var desc: PosText
        lateinit var count: PosText
        init {
            // Items restored or fetched without a count start at 0 so the count text has a value.
            if(!item.has("count")) item.put("count", 0)
            Pos.app.inflater.inflate(R.layout.inv_item_line, this)
            desc = findViewById(R.id.inv_item_desc)
            count = findViewById(R.id.inv_item_count)
            desc.setText(item.getString("item_desc"))
            count.setText(item.getString("count"))
            // Odd rows get a darker background for striping.
            if(pos.odd()) setBackgroundResource(R.color.dark_odd_bg)
            desc.setOnClickListener {
                // The row index captured at build time tells onEnter which item to update.
                itemPos = pos
                currItem.setText(item.getString("item_desc"))
                show(keypad)
            }
        }

        fun item(): PosObj = item
    }

    fun loadItems(department:PosObj){
        // Departments rebuilt from a saved session may lack "items", so an empty list is added.
        if(!department.has("items"))
            department.put("items", ArrayList<PosObj>())
        val items = department.getList("items")
        // Items are fetched only when the list is empty, so counts already in the session are
        // kept; a department with no items queries again on each selection.
        if(items.size == 0) {
            val sel = """
				select id, sku, item_desc from items
				where department_id = ${department.getInt("id")}
				order by item_desc"""
            val dbResult = DbResult(sel)
            while (dbResult.fetchRow()) {
                val item = dbResult.row().put("count", 0)
                items.add(item)
            }
            department.put("items", items)
        }
        // The spinner handler clears itemViews before this call, so rows are not appended twice.
        for((i,item) in items.withIndex()) itemViews.add(ItemView(item, i))
        itemsAdapter.notifyDataSetChanged()
    }
}
