package cloud.talbeza.pos.views

import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.PosObj

/**
 * Asks the user to enter some text to annotate the ticket item, like print this for table 22.
 */

class AddonTextView(val ti: TicketItemModel, val control: ControlListener) : EditView() {

    var addonText: PosEditText

    init
    {
        val layout = Pos.app.inflater.inflate(R.layout.addon_text_layout, this.editLayout) as LinearLayout
        addonText = posEditField(R.id.addon_text, layout,"")
        addonText.requestFocus()
        // Typing goes through the app's own keyboard view, shown here in full.
        Pos.app.keyboardView.show(this) // show the entire keyboard for entry
    }

    override fun reset()
    {
        // Reset only empties the field. The keyboard stays open.
        addonText.clear()
    }

    override fun complete()
    {
        // Same key and uppercasing as the portrait dialog, so the control gets one format from
        // either view.
        control.accept(PosObj().put("addon_text", this.addonText.text.toString().uppercase()))
        // After handing off the text, the keyboard swipes away and shared input and displays are
        // cleared, so the next entry starts empty.
        Pos.app.keyboardView.swipeLeft()
        Pos.app.input.clear()
        PosDisplays.clear()
    }
}
