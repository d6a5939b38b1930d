package cloud.talbeza.pos.models

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.cloud.BackOffice
import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.uuid

import java.util.Date

/**
 * A sale: its row in tickets with its items and tenders. update() recomputes the totals and saves.
 */
open class TicketModel() : PosObj() {
    @JvmField val items = ArrayList<TicketItemModel>()
    @JvmField val tenders = ArrayList<TicketTenderModel>()
    lateinit var currItem: TicketItemModel
    @JvmField var dirty = false

    init {
        put("ticket_type", 0).put("state", 0).put("uuid", "".uuid())
            .put("start_time", DB.timestamp(Date())).put("pos_session_id", Config.getInt("pos_session_id"))
            .put("sub_total", 0.0).put("tax_total", 0.0).put("discounts", 0.0).put("total", 0.0).put("item_count", 0)
            .put("items", items).put("tenders", tenders)
    }

    constructor(id: Int) : this() {
        val result = DbResult("select * from tickets where id = ?", arrayOf(id.toString()))
        while (result.fetchRow()) putAll(result.row())
        val itemResult = DbResult("select * from ticket_items where ticket_id = ? order by id", arrayOf(id.toString()))
        while (itemResult.fetchRow()) items.add(TicketItemModel(itemResult.row()).load())
        val tenderResult = DbResult("select * from ticket_tenders where ticket_id = ? order by id", arrayOf(id.toString()))
        while (tenderResult.fetchRow()) tenders.add(TicketTenderModel().copy(tenderResult.row()) as TicketTenderModel)
        dirty = true    // its lines are new to the ticket view
    }

    /**
     * From a ticket sent as JSON (another POS or POS Connect); it becomes a new local ticket.
     */
    constructor(p: PosObj) : this() {
        for ((k, v) in p.entries) if (k != "items" && k != "tenders") put(k, v)
        remove("id")
        for (ti in p.getList("items")) items.add(TicketItemModel(ti).remove("id").remove("ticket_id") as TicketItemModel)
        for (tt in p.getList("tenders")) tenders.add(TicketTenderModel().copy(tt).remove("id") as TicketTenderModel)
        update()
    }

    fun setDirty(d: Boolean) {
        dirty = d
    }

    fun hasItems(): Boolean = items.size > 0

    /**
     * The lines selected on the ticket view.
     */
    fun selectItems(): List<TicketItemModel> =
        Pos.app.selectValues.filter { it >= 0 && it < items.size }.map { items[it] }

    /**
     * Returns negate the amounts keyed in.
     */
    fun multiplier(): Double = if (getInt("ticket_type") == 8) -1.0 else 1.0

    fun paid(): Double = tenders.sumOf { it.getDouble("amount") }

    override fun update(): PosObj {
        var subTotal = 0.0
        var count = 0
        for (ti in items) {
            subTotal += ti.extAmount() + ti.addons().sumOf { it.getDouble("addon_amount") * Math.max(1, it.getInt("addon_quantity")) }
            count += ti.getInt("quantity")
        }
        put("sub_total", subTotal).put("item_count", count)
        put("total", getDouble("sub_total") + getDouble("tax_total") - getDouble("discounts"))
        put("id", DB.insert("tickets", this))
        if (getInt("ticket_no") == 0) DB.insert("tickets", put("ticket_no", getInt("id")))
        for (ti in items) ti.put("ticket_id", getInt("id")).update()
        dirty = true
        return this
    }

    /**
     * Finishes the ticket, sends it to the back office and starts the next sale on a new ticket.
     */
    override fun complete(): PosObj {
        if (getInt("state") == 0) put("state", 1)
        put("complete_time", DB.timestamp(Date()))
        update()
        upload()
        if (Pos.app.ticket === this) Pos.app.newTicket()
        return this
    }

    override fun upload(): PosObj {
        BackOffice.upload("tickets", PosObj().put("ticket", this))
        return this
    }

    companion object {
        fun getState(state: Int): String = Pos.app.getString(
            when (state) {
                0 -> "open"
                1 -> "complete"
                3 -> "suspend"
                4 -> "tip"
                else -> "voided"
            }
        )
    }
}
