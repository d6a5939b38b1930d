/*
 * Sells a gift card by asking for an amount in a currency input view, then, on accept, putting
 * that amount on the stored PosObj and running the base item action.
 */
package cloud.talbeza.pos.controls

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.NumberInputView
import cloud.talbeza.pos.views.PosDisplays

open class GiftCardSale : Item(), ControlListener {
    override fun _action(posObj: PosObj) {
        posObj(posObj)
        NumberInputView(
            this, Pos.app.getString( R.string.drop),  Pos.app.getString( R.string.enter_drop_amount),  ControlListener.CURRENCY, 0
        )
    }

    override fun accept(result: PosObj) {
        // The value arrives in hundredths: for example, 2550 becomes 25.5.
        var amount = result.getDouble("value") / 100
        // A zero amount shows a prompt and skips the base action.
        if (amount == 0.0) {
            PosDisplays.message(Pos.app.getString("enter_amount"))
            return
        }

        // Written to the PosObj saved in _action, so the base action sees the amount.
        posObj().put("amount", amount)
        super._action(posObj())

    }
}
