/*
 * Builds a digit keypad from the number keyboard layout and forwards presses to the given
 * InvListener: digits go through onNumber, enter through onNumberEnter and delete through
 * onNumberDel.
 */
package cloud.talbeza.pos.views

import android.util.SparseArray
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

class InvNumberView(listener: InvListener) : PosView(Pos.app, null), ThemeListener {

    val keyValues = SparseArray<String>()
    var input = 0

    init {
        Pos.app.inflater.inflate(R.layout.number_keyboard_layout, this)

        val keys = listOf(
                R.id.keyboard_0,
                R.id.keyboard_1,
                R.id.keyboard_2,
                R.id.keyboard_3,
                R.id.keyboard_4,
                R.id.keyboard_5,
                R.id.keyboard_6,
                R.id.keyboard_7,
                R.id.keyboard_8,
                R.id.keyboard_9
        )

        // The value sent is parsed from the button's label, not its id, so keyboard_5 sends 5 only
        // if its text is 5.
        for (k in keys) {
            val button = findViewById(k) as PosButton
            button.setOnClickListener {
                listener.onNumber(button.text.toString().toInt())
            }
        }

        // Enter and delete pass no value; what they act on is left to the listener.
        val enter = findViewById(R.id.number_enter) as PosButton
        enter.setOnClickListener {
            listener.onNumberEnter()
        }

        val del = findViewById(R.id.number_del) as PosButton
        del.setOnClickListener {
            listener.onNumberDel()
        }
    }
}
