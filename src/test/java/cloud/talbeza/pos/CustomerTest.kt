/*
 * Drives the customer screens end to end through PosRun. Each test registers and logs in with
 * PosRun.sell, then goes through More > Customer, the search list, the Add / Edit form or the
 * ticket-history view. The checks look at the open ticket, at the local customers and tickets
 * tables and, after saves, at the customer list that BackOfficeServer reports. The customers
 * helper reads rows straight from the database, so those checks do not depend on the views under
 * test. The After hook stops the server that sell started, so every test gets a new one.
 */
package cloud.talbeza.pos

import android.view.View
import android.widget.TextView

import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.CustomerSearchTicketsView
import cloud.talbeza.pos.views.CustomerSearchView
import cloud.talbeza.pos.views.PosEditText

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The qualifiers give Robolectric a landscape screen of 960 by 600 dp, so resources are chosen for
 * that size and orientation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h600dp-land")
class CustomerTest {
    @After
    fun stop() = PosRun.stop()

    /**
     * Runs the query with bound arguments and gathers every row; generateSequence ends at the
     * first null, which comes once fetchRow returns false, so no match gives an empty list.
     */
    private fun customers(where: String, vararg args: String): List<PosObj> {
        val result = DbResult("select * from customers where $where", arrayOf(*args))
        return generateSequence { if (result.fetchRow()) result.row() else null }.toList()
    }

    /** The item descriptions the ticket view shows. */
    private fun lines(): List<String> = PosRun.views(Pos.app.findViewById(R.id.ticket_content))
        .filter { it.id == R.id.ticket_item_line_desc && PosRun.shown(it) }.map { (it as TextView).text.toString() }

    /** More > Customer, then the letters typed on the app's keyboard. */
    private fun search(text: String): CustomerSearchView {
        PosRun.tap("More")
        PosRun.tap("Customer")
        text.forEach { PosRun.tap(it.toString()) }
        return PosRun.views().filterIsInstance<CustomerSearchView>().single()
    }

    @Test
    fun searchByPartOfANameFindsTwoCustomersAndSelectAttachesOne() {
        val pos = PosRun.sell()
        // "ann" is typed key by key on the app's keyboard and matches both first names, so exactly
        // two customers are expected, in this order.
        val search = search("ann")
        assertEquals(listOf("Anna Smith", "Annabel Jones"), search.list.map { it.getString("fname") + " " + it.getString("lname") })

        // A search row's text is first name, last name and phone, joined by spaces.
        PosRun.tap("Anna Smith 5551230001")
        PosRun.tap("Select")
        // Selecting puts both customer_id and the whole customer object on the ticket, and it
        // closes the search view.
        assertEquals(1, pos.ticket.getInt("customer_id"))
        assertEquals("Anna", (pos.ticket["customer"]).getString("fname"))
        assertFalse(PosRun.views().any { it is CustomerSearchView })
    }

    @Test
    fun newCustomerIsRefusedABadEmailThenSavedAttachedAndSent() {
        val pos = PosRun.sell()
        // An empty search is used only to reach the Add / Edit button.
        search("")
        PosRun.tap("Add / Edit")
        PosRun.type(R.id.customer_fname, "Carla")
        PosRun.type(R.id.customer_lname, "Diaz")
        PosRun.type(R.id.customer_phone, "5551230009")
        PosRun.type(R.id.customer_email, "carla.example.com")
        // The address has no @, so the save must be refused: the error is set on the field, it
        // shows on screen and no row is inserted.
        PosRun.tap(pos.getString(R.string.edit_complete))
        assertEquals("Email: not valid", pos.findViewById<PosEditText>(R.id.customer_email).error.toString())
        assertTrue(PosRun.screen().contains("Email: not valid"))
        assertTrue(customers("fname = ?", "Carla").isEmpty())

        PosRun.type(R.id.customer_email, "carla@example.com")
        PosRun.tap(pos.getString(R.string.edit_complete))
        // single() also proves that the refused attempt left no second Carla behind.
        val saved = customers("fname = ?", "Carla").single()
        assertEquals("carla@example.com", saved.getString("email"))
        assertEquals(saved.getInt("id"), pos.ticket.getInt("customer_id"))
        // The edit form is gone once the save succeeds.
        assertEquals(pos.findViewById<View>(R.id.customer_fname), null)
        // The upload is not immediate, so the server's customer list is polled for the uuid that
        // the new local row was given.
        PosRun.waitFor("customer at the back office") {
            (0 until PosRun.server!!.customers().length()).any { PosRun.server!!.customers().getJSONObject(it).optString("uuid") == saved.getString("uuid") }
        }
    }

    @Test
    fun editingADownloadedCustomerUpdatesItHereAndAtTheBackOffice() {
        val pos = PosRun.sell()
        search("bob")
        PosRun.tap("Bob Brown 5551230003")
        PosRun.tap("Add / Edit")
        assertEquals("Bob", pos.findViewById<PosEditText>(R.id.customer_fname).text.toString())
        PosRun.type(R.id.customer_phone, "5559990003")
        PosRun.tap(pos.getString(R.string.edit_complete))

        // Row id 3 is Bob, and the new phone lands on that row instead of on a newly inserted Bob.
        assertEquals("5559990003", customers("id = ?", "3").single().getString("phone"))
        assertTrue(customers("fname = ?", "Bob").size == 1)
        PosRun.waitFor("back office row updated") {
            val rows = PosRun.server!!.customers()
            (0 until rows.length()).map { rows.getJSONObject(it) }.single { it.getString("fname") == "Bob" }.getString("phone") == "5559990003"
        }
        // The server ends with three customers, so the edit added no record there.
        assertEquals(3, PosRun.server!!.customers().length())
    }

    @Test
    fun aCustomersEarlierTicketIsListedAndRecalled() {
        val pos = PosRun.sell()
        PosRun.tap("Burger")
        search("anna")
        PosRun.tap("Anna Smith 5551230001")
        PosRun.tap("Select")
        PosRun.tap("Back")
        // Paying cash completes the Burger ticket with Anna attached and opens a new ticket.
        PosRun.tap("Cash")
        // The first stored ticket for customer 1 is the one just paid.
        val earlier = DbResult("select id from tickets where customer_id = 1").also { it.fetchRow() }.row().getInt("id")
        assertTrue(pos.ticket.getInt("id") != earlier)
        PosRun.tap("Fries")
        // The new ticket holds only Fries, so the recall can be seen by the lines turning back to
        // Burger.
        assertEquals(listOf("Fries"), lines())

        search("anna")
        PosRun.tap("Anna Smith 5551230001")
        PosRun.tap("Tickets")
        val tickets = PosRun.views().filterIsInstance<CustomerSearchTicketsView>().single()
        assertEquals(listOf(earlier), tickets.ticketList.map { it.getInt("id") })
        // The earlier ticket is picked by its total text ($8.50, the Burger price) and then
        // recalled.
        PosRun.tap("$8.50")
        PosRun.tap(R.id.customer_search_tickets_complete)

        assertEquals(earlier, pos.ticket.getInt("id"))
        assertEquals(listOf("Burger"), lines())
    }

    @Test
    fun loyaltyButtonAttachesTheCustomerOfItsUuid() {
        val pos = PosRun.sell()
        PosRun.tap("More")
        PosRun.tap("Loyalty")
        // The Loyalty button attaches customer 2, and the pin comes from that customer's
        // downloaded row.
        assertEquals(2, pos.ticket.getInt("customer_id"))
        assertEquals("4712", pos.ticket["customer"].getString("pin"))
    }
}
