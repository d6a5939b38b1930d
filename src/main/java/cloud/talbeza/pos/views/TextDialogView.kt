/*
 * Shows a dialog with one text message in the foreground color, registering itself with
 * DialogControl when built; accepting only closes it.
 */
package cloud.talbeza.pos.views

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

class TextDialogView(val dialogText: String, title: String) : DialogView(title) {

    init {
        Pos.app.inflater.inflate(R.layout.text_dialog_layout, dialogLayout)
        val text: PosText = findViewById(R.id.dialog_text)
        text.text = dialogText
        text.setTextColor(fg)

        DialogControl.addView(this)
    }

    override fun accept() {
        DialogControl.close()
    }
}
