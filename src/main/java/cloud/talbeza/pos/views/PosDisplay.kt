/*
 * Display callbacks with empty default bodies, so implementers override only the ones they use.
 */
package cloud.talbeza.pos.views

import cloud.talbeza.pos.util.PosObj

interface PosDisplay {
    fun clear() {}
    fun update() {}
    fun del() {}
    fun enter() {}
    fun message(message: String) {}
    fun message(message: PosObj) {}
    fun alert(message: String) {}
    fun prompt(message: String) {}
}
