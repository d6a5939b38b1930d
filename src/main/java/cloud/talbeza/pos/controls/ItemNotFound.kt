/*
 * Handles a sku with no matching item. Once the cashier confirms, it opens an edit form prefilled
 * with the sku; when an item comes back, it saves it and reruns the Item control on that sku.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.ConfirmView
import cloud.talbeza.pos.views.ItemEditView

class ItemNotFound : ItemUpdate() {
    override fun _action(posObj: PosObj) {
        if (confirmed()) {
            if (posObj.has("item")) {
                update(posObj["item"])
                factory("Item").action(PosObj().put("sku", posObj["item"].getString("sku")))
            }
            else {
                ItemEditView(this, PosObj().put("sku", posObj.getString("sku")).put("item_desc", "").put("price", 0.0).put("cost", 0.0))
            }
        }
        else
            ConfirmView(Pos.app.getString("item_not_found_confirm"), this, posObj)
    }
}
