package cloud.talbeza.pos.views

import android.annotation.SuppressLint
import android.telephony.PhoneNumberUtils
import android.widget.ArrayAdapter
import android.widget.Spinner

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.BackOffice
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.models.CustomerModel
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.uuid

/**
 * Adds a customer (id 0) or edits one; complete saves it locally, attaches it to the ticket and
 * sends it to the back office.
 */
@SuppressLint("ViewConstructor")
class CustomerEditView(customerId: Int) : EditView() {
    private val customer = CustomerModel().select("id", customerId.toString())
    private val fields = LinkedHashMap<String, PosEditText>()
    private val state: Spinner
    private val states = ArrayList<String>()

    init {
        val layout = Pos.app.inflater.inflate(R.layout.customer_edit_layout, editLayout, true)
        for ((key, id) in listOf("fname" to R.id.customer_fname, "lname" to R.id.customer_lname, "addr" to R.id.customer_addr,
                "city" to R.id.customer_city, "postal_code" to R.id.customer_postal_code, "email" to R.id.customer_email,
                "phone" to R.id.customer_phone))
            fields[key] = posEditField(id, layout, customer.getString(key))
        // The states the customers already have, so the list fits the region's data.
        val result = DbResult("select distinct state from customers where state <> '' order by state")
        while (result.fetchRow()) states.add(result.row().getString("state"))
        if (customer.getString("state").isNotEmpty() && customer.getString("state") !in states) states.add(customer.getString("state"))
        state = layout.findViewById(R.id.customer_state)
        state.adapter = ArrayAdapter(Pos.app, android.R.layout.simple_spinner_dropdown_item, states)
        state.setSelection(states.indexOf(customer.getString("state")).coerceAtLeast(0))
        fields["fname"]?.requestFocus()
        Pos.app.keyboardView.show(this)
    }

    override fun reset() {
        for (field in fields.values) field.clear()
    }

    override fun complete() {
        // A field that does not take its text keeps the view open and says which one.
        for (field in fields.values) if (!field.valid()) {
            field.error = Pos.app.getString(R.string.invalid_entry, field.hint)
            PosDisplays.alert(field.error.toString())
            field.requestFocus()
            return
        }
        val c = CustomerModel(customer)
        for ((key, field) in fields) c.put(key, field.text.toString().trim())
        c.put("phone", PhoneNumberUtils.normalizeNumber(c.getString("phone")))
        if (state.selectedItemPosition >= 0) c.put("state", states[state.selectedItemPosition])
        if (c.getString("uuid").isEmpty()) c.put("uuid", "".uuid())
        c.put("id", DB.insert("customers", c))
        Pos.app.ticket.put("customer_id", c.getInt("id"))
        Pos.app.ticket.put("customer", c)
        // The back office knows the customer by uuid; local ids are this POS's own.
        BackOffice.upload("customers", PosObj().put("customer", PosObj().copy(c).remove("id")))
        Pos.app.keyboardView.swipeLeft()
        Pos.app.input.clear()
        PosDisplays.clear()
    }
}
