/*
 * Runs the inventory screen: a shared content area that swaps in one child view at a time with a
 * slide transition, and a scan handler that looks up each accepted SKU. The companion state is set
 * by the init block, so the static show, home and clear fail until an InvMainView exists. Found
 * items go to invListener, which must be assigned before such a scan.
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
import android.widget.Button
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.devices.ScanListener
import cloud.talbeza.pos.models.ItemModel
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

class InvMainView(context: Context, attrs: AttributeSet) : PosView(context, attrs), ScanListener, ThemeListener {

    /**
     * Scans are debounced: one is handled only if more than oneSec milliseconds have passed since
     * the last handled scan.
     */
    var lastTime = System.currentTimeMillis()
    var oneSec = 1000L
    var count = 0

    companion object {
        lateinit var main: ViewGroup
        lateinit var invListener: InvListener
        lateinit var invNavView: InvNavView

        lateinit var sku: PosText
        lateinit var desc: PosText
        var item = ItemModel()

        var lastScan: String = ""
        val dirs = listOf(Gravity.TOP, Gravity.END, Gravity.BOTTOM, Gravity.START)
        var rotate = 0

        fun item(): ItemModel {
            return item
        }

        fun home() {
            show(invNavView)
        }

        fun clear() {
            lastScan = ""
            sku.setText("")
            desc.setText("")
            item = ItemModel()
        }

        fun show(view: View) {
            // each new view slides in from the next direction in turn
            var dir = dirs[rotate++ % 4]
            var slide = Slide(dir)
            slide.duration = 300
            // Entering the scene replaces everything in main with view.
            val scene = Scene(main, view)
            TransitionManager.go(scene, slide)
            view.visibility = VISIBLE
        }

    }

    init {
        Logger.d("inv layout...")
        val layout = Pos.app.inflater.inflate(R.layout.inv_main_layout, this)
        main = findViewById(R.id.inv_main)
        invNavView = InvNavView()
        sku = layout.findViewById(R.id.inv_sku) as PosText
        desc = layout.findViewById(R.id.inv_item_desc) as PosText

        Pos.app.scanListener(this)
        home()
    }


    override fun onScan(scan: String) {
        var nowTime = System.currentTimeMillis()
        Logger.d("scan... $scan " + (nowTime - oneSec) + " " + (nowTime - oneSec > lastTime))

        // With lastTime 10000, a scan at 10800 gives 9800, which is not above it, so the scan is
        // dropped; a scan at 11200 passes. lastTime updates before the duplicate check, and the
        // same code is ignored until clear resets lastScan.
        if (nowTime - oneSec > lastTime) {
            lastTime = nowTime
            if (scan == lastScan)
                return
            lastScan = scan
            sku.setText(scan)

            // item is replaced even on a miss, so item() then returns a model that does not exist.
            item = ItemModel.find(PosObj().put("sku", scan))
            if (item.exists()) {
                desc.setText(item.getString("item_desc"))
                invListener.onItem(item)
            } else {
                desc.setText(Pos.app.getString("item_not_found"))
            }
        }
    }

    inner class InvNavView : PosView(Pos.app, null) {

        init {
            val layout = Pos.app.inflater.inflate(R.layout.inv_nav_layout, this)

            var invCount = layout.findViewById(R.id.inv_count) as Button
            invCount.setOnClickListener { show(InvCountView()) }

            var invOrder = layout.findViewById(R.id.inv_order) as Button
            invOrder.setOnClickListener { show(InvOrderView()) }
        }
    }
}
