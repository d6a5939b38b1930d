package cloud.talbeza.pos.views

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

/**
 * Digit keys with enter and delete: a digit key sends the number on its label, enter and delete
 * send their events to the listener.
 */
class NumberKeypadView : PosLayout, ThemeListener {

    constructor(listener: NumberKeypadListener) : super(Pos.app, null) {
        keys({ listener.onNumber(it) }, { listener.onEnter() }, { listener.onDel() })
    }

    constructor(listener: InvListener) : super(Pos.app, null) {
        keys({ listener.onNumber(it) }, { listener.onNumberEnter() }, { listener.onNumberDel() })
    }

    private fun keys(number: (Int) -> Unit, enter: () -> Unit, del: () -> Unit) {
        Pos.app.inflater.inflate(R.layout.number_keyboard_layout, this)
        for (k in listOf(R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
                R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9)) {
            val button = findViewById<PosButton>(k)
            button.setOnClickListener { number(button.text.toString().toInt()) }
        }
        findViewById<PosButton>(R.id.number_enter).setOnClickListener { enter() }
        findViewById<PosButton>(R.id.number_del).setOnClickListener { del() }
    }
}
