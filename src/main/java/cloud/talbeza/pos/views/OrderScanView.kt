/*
 * Inflates a scan-order screen, registers itself for barcode scans, and shows either a package
 * keypad or an order list, swapping them with a slide transition when a tab is tapped. A scan
 * looks up an item by sku, shows its description, and adds it once to the order map keyed by the
 * scanned code. Package key presses push sizes onto a stack, and the sum of the stack is shown as
 * the quantity; delete pops the last size. Package and delete presses only change the counts while
 * itemScan is set, which a found item sets and clear() resets. Enter resets the scan state and
 * then logs every order entry.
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
import android.widget.LinearLayout
import android.widget.TextView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.devices.ScanListener
import cloud.talbeza.pos.models.ItemModel
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

import java.util.ArrayList
import java.util.Stack

class OrderScanView: PosLayout, NumberKeypadListener, PackageKeypadListener, ScanListener, ThemeListener {

  lateinit var item: ItemModel
  var itemScan = false
  var lastPackage = 0
  var quantity = 0
  var lastScan = ""
  var lastTime = System.currentTimeMillis()
  /**
   * Debounce window in milliseconds, compared against lastTime in onScan.
   */
  var oneSec = 1000L

  var order = PosObj()
  /**
   * Package sizes pressed for the current item, in order, so delete can undo the latest one;
   * pressing 24, 6 and 1 shows 31.
   */
  var counts = Stack<Int>()

  override fun update(theme: Themes) {
    super.update(theme)
  }

  lateinit var main: ViewGroup
  lateinit var tabButtons: LinearLayout

  lateinit var sku: TextView
  lateinit var itemDesc: TextView
  lateinit var itemQuantity: TextView

  lateinit var packages: LinearLayout
  lateinit var orderView: LinearLayout

  lateinit var packagesTab: PosTabButton
  lateinit var orderTab: PosTabButton

  constructor(context: Context, attrs: AttributeSet):super(context, attrs) {
    Logger.d("inv layout...")
    Pos.app.inflater.inflate(R.layout.order_scan_layout, this)

    Pos.app.scanListener(this)

    main = findViewById(R.id.order_main)
    tabButtons = findViewById(R.id.order_tabs)

    sku = findViewById(R.id.order_item_sku)
    itemDesc = findViewById(R.id.order_item_desc)
    itemQuantity = findViewById(R.id.order_item_quantity)

    packages = findViewById(R.id.inv_packages)
    packages.addView(PackageKeypadView(this))

    orderView = findViewById(R.id.order)

    packagesTab = PosTabButton(Pos.app.getString("package_keys"), false) {
      show(packages)
      packagesTab.enable(true)
    }

    orderTab = PosTabButton(Pos.app.getString("order_list"), false) {
      show(orderView)
      orderTab.enable(true)
    }

    tabButtons.addView(packagesTab)
    tabButtons.addView(orderTab)

    show(packages)
    packagesTab.enable(true)

  }

  override fun onScan(scan: String) {
    // ignore scans arriving within a second of the last accepted one
    if((System.currentTimeMillis() - oneSec) > lastTime ){
      lastTime = System.currentTimeMillis()
      // The same code scanned twice in a row is ignored even after the delay, until clear()
      // resets lastScan.
      if (scan != lastScan) {
        lastScan = scan
        // Lookup is by the sku field only, with a fresh query object for each scan.
        item = ItemModel.find(PosObj().put("sku", scan))
        if (item.exists()) {
          itemScan = true
          Logger.x("scan... " + scan + " " + item.json())
          sku.text = scan
          itemDesc.text = item.getString("item_desc")
          // Rescanning a sku already in the order keeps the existing entry and its lists instead
          // of replacing them.
          if(!order.has(scan)){
            item.put("pkg",ArrayList<String>()).put("single",ArrayList<String>()).put("test",listOf(12,24,1))
            order.put(scan,item)
          }
        } else
          itemDesc.text = Pos.app.getString("item_not_found") + " " + scan
      }
    }

  }

  override fun onNumber(num: Int) {
    lastPackage = 0
    // Digits build a decimal number, so pressing 1 then 2 gives 12.
    quantity = (quantity * 10) + num
  }

  override fun onPackage(pkg: Int) {
    if (itemScan) {
      counts.push(pkg)
      updateCounts()
    }
  }

  override fun onEnter() {
    // Only the per-item state is reset; the order map keeps its entries across presses of enter.
    clear()
    order.forEach { (key, value) ->
      val orderItem = (value as PosObj)
      Logger.x("order... " + key + " " + orderItem.json())
    }

  }

  override fun onDel() {
    // The size check keeps pop() from throwing EmptyStackException on an empty stack.
    if (itemScan && counts.size > 0) {
      counts.pop()
      updateCounts()
    }
  }

  fun updateCounts() {
    var total = 0
    counts.forEach {
      Logger.d("count... " + it)
      total += it
    }
    itemQuantity.text = total.toString()
  }

  fun show(view: View) {
    val slide =  Slide(Gravity.TOP)
    slide.setDuration(300)
    // Entering this scene replaces all children of main with view, so only one tab's content is
    // attached at a time.
    val end = Scene(main, view)
    TransitionManager.go(end, slide)
    view.visibility = VISIBLE
  }


  fun clear() {
    itemScan = false
    lastScan = ""
    quantity = 0
    counts.clear()
    itemQuantity.text = ""
    sku.text = ""
    itemDesc.text = ""
  }
}
