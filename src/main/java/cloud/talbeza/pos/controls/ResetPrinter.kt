/*
 * Logs the stored receipt printer, or "default printer" when none is set, then clears that
 * setting.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

class ResetPrinter : Control() {
    override fun _action(posObj: PosObj) {
        Logger.i("restart printer... " + Local.getString("receipt_printer", "default printer"))
        Local.clear("receipt_printer")
    }
}
