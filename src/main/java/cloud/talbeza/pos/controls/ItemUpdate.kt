package cloud.talbeza.pos.controls

import cloud.talbeza.pos.db.DB
import cloud.talbeza.pos.util.PosObj

/**
 * Saves a new or edited catalogue item with its price; ItemEditView calls back here.
 */
abstract class ItemUpdate : ConfirmControl() {
    open fun update(item: PosObj) {
        val id = DB.insert("items", PosObj().copy(item).put("pricing", item.getString("pricing").ifEmpty { "standard" }))
        DB.exec("delete from item_prices where item_id = ?", arrayOf<Any>(id))
        DB.insert("item_prices", PosObj().put("item_id", id).put("price", item.getDouble("price")).put("cost", item.getDouble("cost")))
        item.put("id", id)
    }
}
