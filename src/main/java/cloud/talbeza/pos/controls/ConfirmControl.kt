/*
 * Base for ticket modifiers that carry a confirmation flag and prompt text. confirmed() returns
 * the stored PosObj's "confirmed" value when present; otherwise it returns the locally set flag.
 */
package cloud.talbeza.pos.controls

abstract class ConfirmControl : TicketModifier() {
    var confirmText = ""
    var confirmed = false
    fun confirmed(c: Boolean): ConfirmControl {
        confirmed = c
        return this
    }
    fun confirmed(): Boolean {
        if (posObj() != null && posObj().has("confirmed")) {
            return posObj().getBoolean("confirmed")
        }
        return confirmed
    }
    fun confirmText(): String {
        return confirmText
    }
    fun confirmText(confirmText: String) {
        this.confirmText = confirmText
    }
}
