/*
 * Shows a catalogue item's sku, description, price, cost and department for editing, with the
 * departments read from the local database into a spinner. complete copies the item, overwrites
 * those fields with what was typed, closes the keyboard and hands the copy to the ItemUpdate
 * control as {item: edited}. The passed item itself is never changed.
 */
package cloud.talbeza.pos.views

import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ItemUpdate
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency

/**
 * Edits a catalogue item; complete runs the control again, confirmed, with the edited item.
 */
class ItemEditView(val control: ItemUpdate, val item: PosObj) : EditView() {
    private val sku: PosEditText
    private val desc: PosEditText
    private val price: EditText
    private val cost: EditText
    private val departments: Spinner
    /**
     * Department ids in the spinner's order, so one spinner position indexes both this list and
     * the names.
     */
    private val departmentIDs = ArrayList<Int>()

    init {
        val layout = Pos.app.inflater.inflate(R.layout.item_edit_layout, editLayout, true)
        sku = posEditField(R.id.item_edit_sku, layout, item.getString("sku"))
        desc = posEditField(R.id.item_edit_desc, layout, item.getString("item_desc"))
        price = layout.findViewById(R.id.item_edit_price)
        price.setText(item.getDouble("price").currency())
        cost = layout.findViewById(R.id.item_edit_cost)
        cost.setText(item.getDouble("cost").currency())
        departments = layout.findViewById(R.id.item_edit_departments)
        val names = ArrayList<String>()
        val result = DbResult("select id, department_desc from departments order by department_desc")
        while (result.fetchRow()) result.row().let {
            departmentIDs.add(it.getInt("id"))
            names.add(it.getString("department_desc"))
        }
        departments.adapter = ArrayAdapter(Pos.app, R.layout.pos_spinner_dropdown_list, names)
        val selected = departmentIDs.indexOf(item.getInt("department_id"))
        // A department_id missing from the table leaves the spinner on its default entry.
        if (selected >= 0) departments.setSelection(selected)
        desc.requestFocus()
        Pos.app.keyboardView.show(this)
    }

    /**
     * Keeps only the digits and reads them as hundredths: "$12.50" gives 1250, then 12.5; text
     * with no digits gives 0, and a minus sign is dropped with the other non-digits.
     */
    private fun amount(e: EditText): Double = (e.text.toString().replace(Regex("[^0-9]"), "").ifEmpty { "0" }).toDouble() / 100

    override fun reset() {
        desc.clear()
        price.setText(0.0.currency())
        cost.setText(0.0.currency())
    }

    override fun complete() {
        val edited = PosObj().copy(item).put("sku", sku.text.toString()).put("item_desc", desc.text.toString())
            .put("price", amount(price)).put("cost", amount(cost))
        if (departments.selectedItemPosition >= 0) edited.put("department_id", departmentIDs[departments.selectedItemPosition])
        Pos.app.keyboardView.swipeLeft()
        // The confirmed flag is set before action, so the control already has it when it handles
        // the edited item.
        control.confirmed(true)
        control.action(PosObj().put("item", edited))
    }
}
