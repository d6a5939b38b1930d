/*
 * A dialog that echoes the shared app input as a number while keys are typed. PosDisplays sends it
 * messages, and each message only redraws the echo. A starting value above zero is pre-typed into
 * the input. Enter reads the input as an int, closes the dialog, then calls the listener.
 */
package cloud.talbeza.pos.views

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.currency

/**
 * Asks for a number keyed on the POS keypad; Enter gives the listener {value: the keyed number}
 * (for a currency, in hundredths).
 */
class NumberInputView(val listener: ControlListener, title: String, prompt: String, val inputType: Int, value: Int) : DialogView(title) {
    private val echo: PosText

    init {
        Pos.app.inflater.inflate(R.layout.number_input_layout, dialogLayout)
        val promptText = findViewById<PosText>(R.id.number_input_prompt)
        promptText.text = prompt
        promptText.setTextColor(fg)
        echo = findViewById(R.id.number_input_echo)
        echo.setTextColor(fg)
        // The input is shared with the rest of the app, so it is cleared before any starting value
        // is typed in.
        Pos.app.input.clear()
        if (value > 0) Pos.app.input.append(value.toString())
        show()
        PosDisplays.add(this)
        DialogControl.addView(this)
    }

    private fun show() {
        val n = Pos.app.input.getInt()
        // For currency the int counts hundredths: 1250 is shown as the currency amount 12.50.
        echo.text = if (inputType == ControlListener.CURRENCY) (n / 100.0).currency() else n.toString()
    }

    override fun message(message: PosObj) = show()

    override fun message(message: String) = show()

    override fun accept() {
        val value = Pos.app.input.getInt()
        DialogControl.close()
        listener.accept(PosObj().put("value", value))
    }
}
