/*
 * Runs an inventory count screen: a barcode scan looks up the item, shows its description and
 * fetches its current count from the server. The pack buttons then change that count, and the
 * update button posts it back. The scan handler and the button listeners share count, itemExists,
 * lastScan and item. While itemExists is true, the count buttons act and new scans are ignored,
 * until clear or update resets it. The init block wires every listener and then registers the
 * layout for scans.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.hardware.camera2.CameraManager
import android.util.AttributeSet
import android.widget.Button
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Post
import cloud.talbeza.pos.devices.ScanListener
import cloud.talbeza.pos.models.ItemModel
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

class InventoryLayout( context: Context, attrs: AttributeSet) : PosLayout( context, attrs ), ScanListener, ThemeListener {

    var sku : PosText
    var desc : PosText
    var invCount : PosText
    var clearInvButton : Button
    var clearButton : Button
    var updateButton : Button
    /**
     * Running on-hand count shown in invCount; a successful scan's server reply replaces it, and
     * the pack buttons change it.
     */
    var count = 0
    lateinit var item : ItemModel
    lateinit var cameraManager: CameraManager
    /**
     * True only after a scan found the item.
     */
    var itemExists = false
    /**
     * Last accepted code; onScan skips a repeat of it until clear or update empties this.
     */
    var lastScan = ""
    /**
     * Time of the last accepted scan; since it starts at construction time, a scan within the
     * first second after the layout is built is dropped.
     */
    var lastTime = System.currentTimeMillis()
    var oneSec = 1000L
    lateinit var cameraID: String


    lateinit var flashButton: Button
    init {
        val view =Pos.app.inflater.inflate( R.layout.inventory_layout, this )
        sku = view.findViewById( R.id.inv_sku )
        desc = view.findViewById(R.id.item_desc)
        invCount = view.findViewById(R.id.inv_count)
        // Each entry maps a button id to its pack size, so one listener serves all four
        // increments; two taps on the 6-pack button from 0 give 12.
        for ( ( id, pk ) in mapOf(
                R.id.inv_up_12pk to 12,
                R.id.inv_up_10pk to 10,
                R.id.inv_up_6pk to 6,
                R.id.inv_up_single to 1 ) ) {
            view.findViewById<Button>( id ).setOnClickListener {
                if ( itemExists ) {
                    count += pk
                    invCount.text = count.toString()
                }
            }
        }
        // With count 10, the 12-pack button here leaves it at 10 while the 6-pack button gives 4.
        for ( ( id, pk ) in mapOf(
                R.id.inv_down_12pk to 12,
                R.id.inv_down_10pk to 10,
                R.id.inv_down_6pk to 6,
                R.id.inv_down_single to 1 ) ) {
            view.findViewById<Button>( id ).setOnClickListener {
                if ( itemExists ) {
                    // The subtraction happens only when count is at least the pack size, so count
                    // never goes negative.
                    if ( count >= pk ) {
                        count -= pk
                    }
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
            sku.text = Pos.app.getString( "scan_barcode")
            desc.text = ""
            invCount.text = count.toString()
        }
        // Resets only the count and keeps the scanned item, so counting can restart for it.
        clearInvButton.setOnClickListener{
            count = 0
            invCount.text = count.toString()
        }
        updateButton.setOnClickListener {
            // The isInitialized check covers a tap on update before any scan has assigned item.
            if ( ::item.isInitialized && itemExists ) {
                Logger.x("emp... ${Pos.app.employee?.json()}" )
                val empID = 0
                val update = PosObj()
                    .put( "item_id", item.getInt( "id"))
                    .put( "sku", item.getString( "sku"))
                    .put( "item_desc", item.getString( "item_desc"))
                    .put( "employee_id", empID )
                    .put( "on_hand_count", count )
                // The reply is used only when status is non-zero, putting the network error text
                // in desc.
                Post("pos/inventory-update").add( update )
                        .exec { result ->
                            if (result.getInt("status") != 0) desc.text = Pos.app.getString("network_error")
                        }
            }
            // These resets run whether or not a post was sent, which readies the screen for the
            // next scan.
            itemExists = false
            lastScan = ""
            sku.text = ""
            desc.text = ""
            invCount.text = Pos.app.getString("number_zero")
        }

        // Registers this layout so that scanner input reaches onScan.
        Pos.app.scanListener( this )

    }

    override fun onScan(scan: String) {
        // Ignoring scans while an item is loaded keeps a count in progress from being replaced.
        if ( itemExists ) return
        val current = System.currentTimeMillis()
        Logger.d( "scan... ${itemExists} $scan ${current-oneSec} ${current-oneSec > lastTime}")
        // A scan is accepted only if more than oneSec ms have passed since the last accepted one;
        // with lastTime 5000, a scan at 5800 is dropped and one at 6100 is taken.
        if ( current-oneSec > lastTime ) { // debounce dup scan
            lastTime = current
            // A code equal to lastScan is skipped even after the debounce, though lastTime has
            // already moved forward.
            if ( scan != lastScan ) {
                lastScan = scan
                sku.text = scan
                // The item is looked up by sku; the server count is requested only when it exists,
                // and a status of 0 puts inv_count into count.
                item = ItemModel.find( PosObj().put( "sku", scan ) )
                if ( item.exists()) {
                    Logger.x( "scan... $scan ${item.json()}")
                    desc.text = item.getString("item_desc")
                    itemExists = true
                    Post( "pos/inventory/${item.getString("id")}/${Pos.app.buID()}" )
                            .exec { p ->
                                if ( p.getInt( "status" ) == 0 ) {
                                    Logger.x( "inv... ${p.json()}")
                                    count = p.getInt("inv_count" )
                                    invCount.text = count.toString()
                                }
                            }
                } else {
                    itemExists = false
                    desc.text = Pos.app.getString("item_not_found")
                }
            }
        }
    }

    /**
     * Theme handling is left entirely to PosLayout.
     */
    override fun update(theme: Themes) {
        super.update(theme)
    }
}
