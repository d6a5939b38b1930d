package cloud.talbeza.pos.views

import android.content.Context
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.util.PosObj

/**
 * A dialog listing choices, one line each; a line hands its choice to the listener.
 */
open class SelectView(listener: ControlListener, list: ArrayList<PosObj>, title: String) : DialogView(title) {
    init {
        Pos.app.inflater.inflate(R.layout.select_layout, dialogLayout)
        val items = findViewById<LinearLayout>(R.id.select_layout_items)
        list.forEachIndexed { i, po -> items.addView(line(context, po, i)) }
        DialogControl.addView(this)
    }

    open fun line(context: Context, posObj: PosObj, position: Int): LinearLayout = LinearLayout(context)
}
