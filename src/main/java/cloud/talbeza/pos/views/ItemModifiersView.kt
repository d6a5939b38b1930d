/*
 * Shows a ticket line's candidate modifiers in a dialog, one row each with sign, description and
 * price. Marking writes addon_type straight into the PosObj held in mods, so the list itself
 * carries the choices, and clearing removes the key. Both complete and the note button close the
 * dialog and pass the whole mods list, picked or not, to the listener together with the line. The
 * note button then runs the AddonText control.
 */
package cloud.talbeza.pos.views

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.Control
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.models.TicketItemAddonModel
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency

/**
 * Picks the modifiers of a ticket line from its department's list: + (or a tap on the name) adds
 * one, - takes it off the item, the bin unpicks it. Complete (or Enter) hands the listener the line
 * and the list, each picked modifier marked with its addon_type; the note button then also opens
 * the line's note.
 */
class ItemModifiersView(val ti: TicketItemModel, val mods: ArrayList<PosObj>, val listener: ControlListener) : DialogView(ti.getString("item_desc")) {

    init {
        Pos.app.inflater.inflate(R.layout.item_modifiers_layout, dialogLayout)
        findViewById<ListView>(R.id.modifiers_list).adapter = object : BaseAdapter() {
            override fun getCount(): Int = mods.size
            override fun getItem(position: Int): PosObj = mods[position]
            override fun getItemId(position: Int): Long = position.toLong()
            // A new row is built on every call and the recycled view is ignored, so each row
            // rereads its mod's current addon_type.
            override fun getView(position: Int, v: View?, parent: ViewGroup): View = ModifierLine(mods[position])
        }
        DialogControl.addView(this)
    }

    inner class ModifierLine(val mod: PosObj) : LinearLayout(Pos.app) {
        private val desc: PosThemeText

        init {
            Pos.app.inflater.inflate(R.layout.item_modifier_layout, this)
            desc = findViewById(R.id.modifier_desc)
            desc.setTextColor(fg)
            // A tap on the description adds, the same as the + button.
            desc.setOnClickListener { mark(TicketItemAddonModel.MODIFIER_ADD) }
            findViewById<Button>(R.id.modifier_add).setOnClickListener { mark(TicketItemAddonModel.MODIFIER_ADD) }
            findViewById<Button>(R.id.modifier_sub).setOnClickListener { mark(TicketItemAddonModel.MODIFIER_SUB) }
            // Zero means unpicked: mark removes addon_type instead of storing 0.
            findViewById<Button>(R.id.modifier_clear).setOnClickListener { mark(0) }
            show()
        }

        private fun mark(type: Int) {
            if (type == 0) mod.remove("addon_type") else mod.put("addon_type", type)
            // The label is rebuilt after each change, so its sign always matches the stored
            // addon_type.
            show()
        }

        private fun show() {
            val sign = when (mod.getInt("addon_type")) {
                TicketItemAddonModel.MODIFIER_ADD -> "+ "
                TicketItemAddonModel.MODIFIER_SUB -> "- "
                else -> ""
            }
            desc.text = sign + mod.getString("item_desc") + "  " + mod.getDouble("price").currency()
        }
    }

    override fun actions(dialogView: DialogView) {
        Pos.app.inflater.inflate(R.layout.item_modifiers_actions_layout, dialogActions)
        findViewById<Button>(R.id.modifiers_complete).setOnClickListener { accept() }
        findViewById<Button>(R.id.add_text).setOnClickListener {
            // accept runs first, so the dialog is closed and the listener has the mods before the
            // note control starts.
            accept()
            Control.factory("AddonText").action(PosObj())
        }
    }

    override fun accept() {
        // Closing before the listener call leaves the dialog area free for anything the listener
        // opens.
        DialogControl.close()
        listener.accept(PosObj().put("ticket_item", ti).put("mods", mods))
    }
}
