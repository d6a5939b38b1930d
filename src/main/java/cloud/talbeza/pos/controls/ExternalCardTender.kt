/*
 * Tender for externally processed cards: it reports "external_credit" as its type and
 * descriptions, and reads drawer and receipt choices from flags on the stored PosObj.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.PosObj

open class ExternalCardTender : Tender(null) {

    init {
        // The base tender type is set to credit, while tenderType() below returns a different
        // value.
        setTenderType("credit")
    }

    override fun _action(posObj: PosObj) {
        // Stored first so that openDrawer and printReceipt read the flags of this call's PosObj.
        posObj(posObj)
        super._action(posObj)
    }

    override fun tenderType(): String {
        return "external_credit";
    }

    override fun tenderDesc(): String {
        return "external_credit";
    }

    override fun subTenderDesc(): String {
        return "external_credit";
    }

    override fun openDrawer(): Boolean {
        return posObj().getBoolean("open_drawer")
    }

    override fun printReceipt(): Boolean {
        return posObj().getBoolean("print_receipt")
    }
}
