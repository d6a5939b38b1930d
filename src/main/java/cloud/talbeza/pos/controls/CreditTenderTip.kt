/*
 * A CreditTender subclass whose completeState always returns 4.
 */
package cloud.talbeza.pos.controls

class CreditTenderTip : CreditTender() {

    override fun completeState(): Int {
        return 4
    }
}
