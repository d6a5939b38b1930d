/*
 * Shows a titled confirmation dialog with a message and hands the result to a ConfirmControl. The
 * primary constructor builds and registers the dialog. The secondary constructor also stores
 * extras, which accept passes on to action.
 */
package cloud.talbeza.pos.views

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ConfirmControl
import cloud.talbeza.pos.util.PosObj

class ConfirmView : DialogView {
    lateinit var extras: PosObj
    val confirmControl: ConfirmControl
    val confirmText: String
    constructor(confirmText: String, confirmControl: ConfirmControl): super(Pos.app.getString("confirm")) {
        this.confirmText = confirmText
        this.confirmControl = confirmControl
        Pos.app.getInflater().inflate(R.layout.confirm_layout, dialogLayout)
        var cText = findViewById<PosText>(R.id.confirm_text)
        cText.setText(confirmText)
        cText.setTextColor(fg)
        DialogControl.addView(this)
    }
    constructor(confirmText: String, confirmControl: ConfirmControl, extras: PosObj): this(confirmText, confirmControl) {
        this.extras = extras
    }


    override fun accept() {
        var m = PosObj()
        // Without extras, action receives a fresh, empty PosObj.
        if (::extras.isInitialized) m = extras
        // The dialog is closed first, then confirmed(true) runs, and action runs last.
        DialogControl.close()
        confirmControl.confirmed(true)
        confirmControl.action(m)
    }
}
