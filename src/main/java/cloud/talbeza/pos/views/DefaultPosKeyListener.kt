/*
 * A PosKeyListener that ignores all text and key callbacks.
 */
package cloud.talbeza.pos.views

class DefaultPosKeyListener: PosKeyListener {
    override fun text(text: String) {}

    override fun enter() {}

    override fun del() {}

    override fun up() {}

    override fun down() {}
}
