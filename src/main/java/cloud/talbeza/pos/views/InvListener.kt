/*
 * Keypad callbacks with empty default bodies, so implementers override only the number, package or
 * item events they need.
 */
package cloud.talbeza.pos.views

import cloud.talbeza.pos.util.PosObj

/**
 * Listen for on screen keypad events
 */
interface InvListener {
    fun onNumber(num: Int) {}
    fun onNumberEnter() {}
    fun onNumberDel() {}
    fun onPackage(pkg:Int) {}
    fun onPackageEnter() {}
    fun onPackageDel() {}
    fun onItem(i:PosObj) {}
}
