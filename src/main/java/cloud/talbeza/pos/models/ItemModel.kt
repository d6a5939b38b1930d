package cloud.talbeza.pos.models

import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.PosObj

/**
 * A catalogue item with its price and cost.
 */
open class ItemModel : PosObj() {
    val exists: Boolean
        get() = has("id")

    fun exists(): Boolean = exists

    companion object {
        /**
         * The item whose sku (or else id) matches, or an empty model.
         */
        fun find(criteria: PosObj): ItemModel {
            val item = ItemModel()
            val column = if (criteria.has("sku")) "sku" else "id"
            val result = DbResult(
                "select i.*, ip.price, ip.cost from items i left join item_prices ip on ip.item_id = i.id where i.$column = ? limit 1",
                arrayOf(criteria.getString(column)))
            while (result.fetchRow()) item.copy(result.row())
            return item
        }
    }
}
