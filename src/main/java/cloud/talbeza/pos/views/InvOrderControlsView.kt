/*
 * Shows the order actions: send the stored order to the pos-inventory/order endpoint, clear it, go
 * back to the order view or go home. The stored order is read once, when this view is built, so
 * the post body reflects the order at that moment.
 */
package cloud.talbeza.pos.views

import android.widget.Button
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Post
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.PosObj

class InvOrderControlsView : PosView(Pos.app, null), ThemeListener {

    init {
        Pos.app.inflater.inflate(R.layout.inv_order_controls_layout, this)

        val payload = PosObj()
        // With no stored order, the send button gets no listener, so pressing it does nothing.
        if (Local.has("order")) {
            // Only the values of the stored object, each cast to PosObj, go into the post list;
            // its keys are dropped.
            val order = PosObj(Local.getString("order", "{}"))
            val post = PosObj().put("order", ArrayList<PosObj>())
            for (line in order.values) {
                post.getList("order").add(line as PosObj)
            }

            val send = findViewById(R.id.order_send) as Button
            send.setOnClickListener {
                Post("pos-inventory/order").add(post).exec { res ->
                    if (res.getInt("status") == 0)
                        InvMainView.home()
                }
            }
        }

        val clear = findViewById(R.id.order_clear_counts) as Button
        clear.setOnClickListener {
            Local.clear("order")
            InvMainView.clear()
            InvMainView.show(InvOrderView())
        }

        val back = findViewById(R.id.order_controls_back) as Button
        back.setOnClickListener {
            InvMainView.show(InvOrderView())
        }

        val home = findViewById(R.id.order_controls_home) as Button
        home.setOnClickListener {
            InvMainView.home()
        }
    }
}
