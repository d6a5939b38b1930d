/*
 * Shows a dialog, titled with the ticket item's item_desc, where the user types a note for that
 * item. accept() sends the text, upper-cased, to the ControlListener under addon_text and then
 * closes the dialog. The dialog queues itself with DialogControl as soon as it is built.
 */
package cloud.talbeza.pos.views

import android.graphics.Color
import android.view.View
import android.widget.EditText

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.models.TicketItemModel
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

/**
 * Asks the user to enter some text to annotate the ticket item, like print this for table 22.
 */

class AddonTextPortView(val ti: TicketItemModel, val control: ControlListener) : DialogView(ti.getString("item_desc"))
{
    lateinit var view: View
    lateinit var addonText:EditText

    init
    {
        Logger.d("addon text port...")
        // Given a root, inflate attaches the layout to dialogLayout and returns that root, so view
        // holds dialogLayout.
        view = Pos.app.inflater.inflate(R.layout.addon_text_port_layout, this.dialogLayout)

        addonText = this.findViewById(R.id.addon_text)
        addonText.setTextColor(if (Themed.theme == Themes.Light) Color.BLACK else Color.WHITE)

        DialogControl.addView(this)
    }


    override fun accept()
    {
        control.accept(PosObj().put("addon_text", addonText.text.toString().uppercase()))
        DialogControl.close()
    }
}
