package cloud.talbeza.pos.views

/**
 * Takes the keys of a keypad: text, enter, delete and the arrows.
 */
interface PosKeyListener {
    fun text(text: String)
    fun enter()
    fun del()
    fun up()
    fun down()
}
