/*
 * Drives an inventory count screen. A scanned code is looked up as an item by SKU, the server
 * supplies its on-hand count, pack-size buttons adjust that count, and Update posts it back. The
 * fields itemExists, count, lastScan and lastTime are shared by the button listeners and onScan,
 * and they decide which actions take effect. While an item is loaded, scans are ignored, so Clear
 * or Update must run before the next item can be scanned.
 */
package cloud.talbeza.pos.views

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraManager
import android.util.AttributeSet
import android.widget.Button
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Post
import cloud.talbeza.pos.devices.ScanListener
import cloud.talbeza.pos.models.ItemModel
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

/**
 * Inventory Scanning
 * @param context The calling application context
 * @param attrs Requested attributes
 */
@SuppressLint("ViewConstructor")
class InventoryScanView(context: Context, attrs: AttributeSet) : PosLayout(context,attrs),ScanListener,ThemeListener {

    var desc:PosText
    var invCount:PosText
    var clearInvButton:Button
    var clearButton:Button
    var updateButton:Button
    lateinit var flashButton:Button
    var sku:PosText
    lateinit var item:ItemModel

    /**
     * Gates the count buttons, the update post and incoming scans.
     */
    var itemExists = false
    var count = 0
    var lastScan = ""
    /**
     * Starts at construction time, so a scan within the first second after the view is built is
     * dropped.
     */
    var lastTime = System.currentTimeMillis()
    var oneSec = 1000L

    lateinit var cameraManager:CameraManager
    lateinit var cameraID:String

    init {
        Logger.d("inv layout...")
        val layout = Pos.app.inflater.inflate(R.layout.inventory_scan_layout,this)
        sku = layout.findViewById(R.id.inv_sku)
        desc = layout.findViewById(R.id.item_desc)
        invCount = layout.findViewById(R.id.inv_count)

        // Maps each button id to its step size, and each loop below captures its own step in its
        // listener.
        val upMap = mapOf(R.id.inv_up_12pk to 12,R.id.inv_up_10pk to 10,R.id.inv_up_6pk to 6,R.id.inv_up_single to 1)
        val downMap = mapOf(R.id.inv_down_12pk to 12,R.id.inv_down_10pk to 10,R.id.inv_down_6pk to 6,R.id.inv_down_single to 1)

        for((id,value) in upMap) { // set up count UP buttons
            val b = layout.findViewById<Button>(id)
            b.setOnClickListener {
                if (itemExists) {
                    // There is no upper bound here. For example, a count of 5 plus the 12-pack
                    // button gives 17.
                    count += value
                    invCount.text = count.toString()
                }
            }
        }
        for((id,value) in downMap) { // set up count DOWN buttons
            val b = layout.findViewById<Button>(id)
            b.setOnClickListener {
                if (itemExists) {
                    // Subtracts only when count is at least the step, so count never goes below
                    // zero this way. For example, 13 minus 12 gives 1, and 12 minus 12 gives 0.
                    if (count >= value) count -= value
                    invCount.text = count.toString()
                }
            }
        }
        clearInvButton = findViewById(R.id.inv_clear_count)
        clearButton = findViewById(R.id.inv_clear)
        updateButton = findViewById(R.id.inv_update)

        clearButton.setOnClickListener {
            count = 0
            itemExists = false
            lastScan = ""
            sku.text = app.getString("scan_barcode")
            desc.text = ""
            invCount.text = count.toString()
        }
        // Resets only the count, so the item stays loaded and can still be adjusted and posted.
        clearInvButton.setOnClickListener {
            count = 0
            invCount.text = count.toString()
        }

        updateButton.setOnClickListener {
            // Checks item first because item is assigned only in onScan, and reading it
            // uninitialized would throw.
            if (::item.isInitialized && itemExists) {
                Logger.x("emp... ${app.employee?.json()}")
                val empID = 0
                val update = PosObj().put("item_id",item.getInt("id")).put("sku",item.getString("sku")).put("item_desc",item.getString("item_desc")).put("employee_id",empID).put("on_hand_count", count)
                Post("pos/inventory-update").add(update).exec { page ->
                    if (page.getInt("status") != 0) desc.text = app.getString("network_error")
                }
            }
            // This reset runs whether or not a post was sent, which readies the view for the next
            // scan.
            itemExists = false
            lastScan = ""
            sku.text = ""
            desc.text = ""
            invCount.text = app.getString("number_zero")
        }
        app.scanListener(this)
    }

    override fun update(theme: Themes) {
        super.update(theme)
    }


    /**
     * Process scan data
     * @param scan The barcode or RFID tag data scanned
     */
    override fun onScan(scan: String) {
        if (itemExists) return // ignore scans while an item is loaded
        var currTime = System.currentTimeMillis()
        Logger.d("scan... $itemExists $scan ${currTime - oneSec} ${currTime - oneSec > lastTime}")
        // A scan is accepted only when more than 1000 ms have passed since the last accepted one.
        // For example, with lastTime 5000, a scan at 5800 is dropped, while one at 6001 is taken
        // and lastTime becomes 6001.
        if (currTime - oneSec > lastTime) { // because scan data is duplicated on some devices
            lastTime = currTime
            // A repeat of the same code is still ignored after the time window, until Clear or
            // Update empties lastScan.
            if (scan != lastScan) { // new data - process
                lastScan = scan
                sku.text = scan
                item = ItemModel.find(PosObj().put("sku",scan))
                if (item.exists()) {
                    Logger.x("scan... $scan ${item.json()}")
                    desc.text = item.getString("item_desc")
                    itemExists = true
                    // itemExists is set before this request answers, and count is replaced only on
                    // status 0, otherwise it keeps its prior value.
                    Post("pos/inventory/${item.getString("id")}/${app.buID()}").exec { p ->
                        if (p.getInt("status") == 0) {
                            Logger.x("inv... ${p.json()}")
                            count = p.getInt("inv_count")
                            invCount.text = count.toString()
                        }
                    }
                }
                else {
                    // lastScan stays set here, so rescanning the same unknown code does nothing
                    // until Clear runs.
                    itemExists = false
                    desc.text = app.getString("item_not_found")
                }
            }
        }
    }
}
