/*
 * Tender of type "cash", reported as both type and description. It stores the PosObj before
 * Tender's action, always opens the drawer, and prints per print_receipt.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj

class CashTender : Tender(null) {
    init {
        tenderType = "cash"
    }

    override fun _action(po : PosObj) {
        posObj(po)
        super._action(po)
    }

    override fun tenderDesc(): String {
        return tenderType
    }
    override fun tenderType(): String {
        return tenderType
    }

    override fun openDrawer(): Boolean {
        return true
    }

    override fun printReceipt(): Boolean {
        return posObj().getBoolean("print_receipt")
    }
}
