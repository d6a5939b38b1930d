/*
 * A customer held as a PosObj, loadable from the customers table by any column; display joins
 * first name, last name and phone, skipping empty ones.
 */
package cloud.talbeza.pos.models

import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.PosObj

open class CustomerModel() : PosObj() {
    constructor(p: PosObj) : this() {
        copy(p)
    }

    fun display(): String = listOf(getString("fname"), getString("lname"), getString("phone"))
        .filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * Loads the customer whose column holds the value.
     */
    fun select(column: String, value: String): CustomerModel {
        val result = DbResult("select * from customers where $column = ? limit 1", arrayOf(value))
        // With no match, the model is left unchanged.
        while (result.fetchRow()) copy(result.row())
        return this
    }
}
