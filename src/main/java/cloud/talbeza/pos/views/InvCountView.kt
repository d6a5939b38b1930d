/*
 * Lets the user key in an on-hand count for the item selected in InvMainView and posts it to the
 * inventory-update endpoint. Keypad digits arrive through onNumber, onNumberDel and onNumberEnter,
 * which share count and show it in invCount. Construction registers this view as InvMainView's
 * inventory listener.
 */
package cloud.talbeza.pos.views

import android.view.View
import android.widget.LinearLayout
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Post
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

class InvCountView : PosView(Pos.app, null), InvListener, ThemeListener {

    /**
     * Digits typed so far, held as one integer.
     */
    var count = 0
    var invCount: PosText

    init {
        Logger.d("inv layout...")

        val view = Pos.app.getInflater().inflate(R.layout.inv_count_layout, this)

        invCount = view.findViewById(R.id.inv_count)
        val numLayout = view.findViewById<LinearLayout>(R.id.inv_num_keypad)
        val keypadView = NumberKeypadView(this)
        numLayout.addView(keypadView)
        val buttonControl = view.findViewById<PosIconText>(R.id.inv_count_control)
        buttonControl.setOnClickListener(View.OnClickListener { InvMainView.home() })
        InvMainView.invListener = this

    }

    override fun onNumber(num: Int) {
        Logger.d("num... " + num)
        // Appends the digit in base ten, so count 12 plus key 3 gives 123.
        count = count * 10 + num
        invCount.setText(count.toString())
    }

    override fun onNumberEnter() {
        // With no item selected, nothing is sent and the typed count is kept.
        if (InvMainView.item().exists) {
        val emp_id = 0
        val update = PosObj().put("item_id", InvMainView.item().getInt("id"))
            .put("sku", InvMainView.item().getString("sku"))
            .put("item_desc", InvMainView.item().getString("item_desc"))
            .put("employee_id", emp_id)
            .put("on_hand_count", count)
        // Only a nonzero status is reported, as a network error in InvMainView's description text.
        Post("pos/inventory-update").add(update).exec { if (it.getInt("status") != 0) InvMainView.desc.setText(Pos.app.getString("network_error")) }

        // Clears the entry for the next item once the update is handed to exec.
        count = 0
        invCount.setText(Pos.app.getString("number_zero"))
        }

    }

    override fun onNumberDel() {
        if (count > 0) {
            // Integer division drops the last digit, so 123 becomes 12 and 7 becomes 0.
            count = Integer.parseInt((count / 10).toString())
            invCount.setText(count.toString())
        } else
            invCount.setText(Pos.app.getString("number_zero"))
    }
}
