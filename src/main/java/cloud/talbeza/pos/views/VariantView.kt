/*
 * Lists variants for selection through SelectView and supplies only how each entry is drawn. For
 * each entry, line builds a VariantLine that shows its desc and its price as currency, and reports
 * a tap to the listener.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency

import java.util.ArrayList

class VariantView(val listener: ControlListener, list: ArrayList<PosObj>, title: String) : SelectView(listener, list, title) {

    override fun line(context: Context, posObj: PosObj, position: Int): LinearLayout {
        return VariantLine(context, posObj, position)
    }

    inner class VariantLine(context: Context, line: PosObj, position: Int): LinearLayout(context) {

        init {
            Pos.app.inflater.inflate(R.layout.select_line, this)

            val desc = findViewById<TextView>(R.id.select_line_desc)
            val amount = findViewById<TextView>(R.id.select_line_amount)

            desc.text = line.getString("desc")
            amount.text = line.getDouble("price").currency()

            // The colour is picked once, from the theme in effect when the line is built.
            when (Themed.theme) {
                Themes.Light -> {
                    desc.setTextColor(Color.BLACK)
                    amount.setTextColor(Color.BLACK)
                }
                Themes.Dark -> {
                    desc.setTextColor(Color.WHITE)
                    amount.setTextColor(Color.WHITE)
                }
            }

            // A tap sends a new PosObj rather than the entry itself, holding desc, the entry's
            // amount and the position given to line.
            setOnClickListener{listener.accept(PosObj().put("desc", line.getString("desc")).put("amount", line.getDouble("amount")).put("position", position))}

        }


    }

}
