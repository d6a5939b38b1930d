/*
 * Checks the models and database layer directly, without PosRun or a server. Only the Pos activity
 * is built, so Pos.app is set for the code that uses it. One test saves a ticket through
 * TicketModel and CashTender and reads it back by id. Another checks that DbResult returns whole
 * numbers as Int and decimals as Double. A third checks that CustomerModel.select treats a quoted
 * string as a value.
 */
package cloud.talbeza.pos

import cloud.talbeza.pos.controls.CashTender
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.models.CustomerModel
import cloud.talbeza.pos.models.ItemModel
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.util.PosObj

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @Before
    fun start() {
        Robolectric.buildActivity(Pos::class.java).setup()
    }

    /**
     * Builds a ticket line whose description equals its sku; the chain of put calls is cast back
     * to TicketItemModel.
     */
    private fun line(sku: String, amount: Double, quantity: Int) =
        TicketItemModel().put("sku", sku).put("item_desc", sku).put("amount", amount).put("quantity", quantity) as TicketItemModel

    @Test
    fun ticketWithItemsAndTenderIsSavedReadBackAndCompleted() {
        val ticket = TicketModel()
        ticket.items.add(line("A", 1.25, 2))
        ticket.items.add(line("B", 3.10, 1))
        // update recomputes the totals: total is 2 x 1.25 + 1 x 3.10 = 5.60, and item_count adds
        // up the quantities, 2 + 1 = 3.
        ticket.update()
        assertEquals(5.60, ticket.getDouble("total"), 0.001)
        assertEquals(3, ticket.getInt("item_count"))

        Pos.app.ticket = ticket
        // The keyed input "1000" is tendered as 10.00, so 10.00 against a 5.60 total leaves 4.40,
        // as the checks below expect.
        Pos.app.input.append("1000")
        CashTender().action(PosObj())

        // Loading by id again shows that the items, the tender and the completion were written to
        // the database, not only held in memory.
        val back = TicketModel(ticket.getInt("id"))
        assertEquals(2, back.items.size)
        assertEquals(5.60, back.getDouble("total"), 0.001)
        assertEquals(5.60, back.tenders[0].getDouble("amount"), 0.001)
        assertEquals(4.40, back.tenders[0].getDouble("returned_amount"), 0.001)
        assertEquals(1, back.getInt("state"))
        assertTrue(back.getString("complete_time").isNotEmpty())
        // After the tender, Pos.app holds a new ticket with no items.
        assertFalse(Pos.app.ticket.hasItems())
    }

    @Test
    fun rowsKeepWholeNumbersAndDecimalsApart() {
        DB.insert("items", PosObj().put("id", 7).put("sku", "S7").put("item_desc", "Seven").put("department_id", 2))
        DB.insert("item_prices", PosObj().put("item_id", 7).put("price", 2.0).put("cost", 1.5))
        val result = DbResult("select i.id, ip.price from items i, item_prices ip where ip.item_id = i.id")
        assertTrue(result.fetchRow())
        val row = result.row()
        // id must come back as Int and price as Double, not as strings or as one shared numeric
        // type.
        assertTrue(row.getObj("id") is Int)
        assertTrue(row.getObj("price") is Double)
        assertFalse(result.fetchRow())

        // find looks the item up by sku and carries the price from its item_prices row.
        val item = ItemModel.find(PosObj().put("sku", "S7"))
        assertTrue(item.exists)
        assertEquals(2.0, item.getDouble("price"), 0.0)
        assertFalse(ItemModel.find(PosObj().put("sku", "none")).exists())
    }

    @Test
    fun customerIsFoundByColumnAndQuotesStayData() {
        DB.insert("customers", PosObj().put("fname", "O'Brien").put("lname", "Pat").put("uuid", "u-1").put("phone", "555"))
        val customer = CustomerModel().select("uuid", "u-1")
        assertEquals("O'Brien Pat 555", customer.display())
        // A value holding quotes and an always-true condition must match nothing, so select binds
        // it as data instead of pasting it into the SQL.
        assertTrue(CustomerModel().select("uuid", "' or '1'='1").isEmpty())
    }
}
