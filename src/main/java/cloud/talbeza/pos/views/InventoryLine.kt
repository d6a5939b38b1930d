/*
 * Inflates a single inventory row that shows an item's description and on-hand quantity. The
 * values are read once at construction, and the list position is kept in position.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.widget.LinearLayout
import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.PosObj

open class InventoryLine(context : Context, item : PosObj , pos : Int) : LinearLayout( context ) {

    var position = pos
    var desc : PosText
    var quantity : PosText

    init {
        app.inflater.inflate( R.layout.inv_item_line_layout , this )

        desc = findViewById( R.id.inv_item_desc ) as PosText
        quantity = findViewById( R.id.inv_item_quantity ) as PosText
        desc.text = item.getString("item_desc")
        // The integer quantity is converted to text before it is shown.
        quantity.text = "${item.getInt("on_hand_quantity")}"

    }
}
