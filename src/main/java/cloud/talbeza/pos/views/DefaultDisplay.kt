/*
 * A PosDisplay whose alert, prompt, del and enter fall through to the interface defaults while
 * message, clear and update do nothing; open for subclassing.
 */
package cloud.talbeza.pos.views

import cloud.talbeza.pos.util.PosObj

open class DefaultDisplay: PosDisplay {
    override fun alert(message: String) {
        super.alert(message)
    }

    override fun prompt(message: String) {
        super.prompt(message)
    }

    override fun del() {
        super.del()
    }

    override fun enter() {
        super.enter()
    }

    override fun message(message: String) {}

    override fun message(message: PosObj) {}

    override fun clear() {}

    override fun update() {}
}
