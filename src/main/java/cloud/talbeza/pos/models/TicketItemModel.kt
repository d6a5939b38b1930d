package cloud.talbeza.pos.models

import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.PosObj

/**
 * A ticket line with its add-ons and linked items.
 */
open class TicketItemModel() : PosObj() {
    private val addons = ArrayList<TicketItemAddonModel>()
    private val items = ArrayList<TicketItemModel>()

    init {
        put("quantity", 1).put("amount", 0.0).put("addons", addons)
    }

    constructor(p: PosObj) : this() {
        for ((k, v) in p.entries) if (k != "addons" && k != "items") put(k, v)
        for (a in p.getList("addons")) addons.add(TicketItemAddonModel().copy(a) as TicketItemAddonModel)
        for (ti in p.getList("items")) items.add(TicketItemModel(ti))
    }

    /**
     * Reads the line's add-ons from the database.
     */
    fun load(): TicketItemModel {
        val result = DbResult("select * from ticket_item_addons where ticket_item_id = ? order by id", arrayOf(getString("id")))
        while (result.fetchRow()) addons.add(TicketItemAddonModel().copy(result.row()) as TicketItemAddonModel)
        return this
    }

    fun addons(): MutableList<TicketItemAddonModel> = addons

    fun hasAddons(): Boolean = addons.size > 0

    /**
     * Drops the add-ons of the given types, from the line and the database.
     */
    fun removeAddons(types: List<Int>) {
        val gone = addons.filter { types.contains(it.getInt("addon_type")) }
        for (a in gone) DB.exec("delete from ticket_item_addons where id = ?", arrayOf<Any>(a.getInt("id")))
        addons.removeAll(gone)
    }

    fun hasItems(): Boolean = items.size > 0

    fun items(): List<TicketItemModel> = items

    /**
     * The line amount: the unit amount times the quantity, or times the weight for a weighed item.
     */
    fun extAmount(): Double =
        getDouble("amount") * if (getDouble("metric") > 0.0) getDouble("metric") else getInt("quantity").toDouble()

    override fun update(): PosObj {
        put("id", DB.insert("ticket_items", this))
        for (a in addons) a.put("ticket_item_id", getInt("id"))
        return this
    }
}
