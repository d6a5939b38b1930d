package cloud.talbeza.pos.views

/**
 * Listen for the number keypad's keys; every member defaults to a no-op.
 */
interface NumberKeypadListener {
    fun onNumber(num: Int) {}
    fun onEnter() {}
    fun onDel() {}
}
