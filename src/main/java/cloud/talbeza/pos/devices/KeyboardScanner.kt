/*
 * Collects typed characters from key events into a buffer and sends the buffered text as message
 * 112 through Pos.app when Tab or Enter arrives. It reports itself online and successful as soon
 * as it is built, and its scan start and stop do nothing.
 */
package cloud.talbeza.pos.devices

import android.view.KeyEvent

import cloud.talbeza.pos.Pos

class KeyboardScanner : Scanner() {
    var sb = StringBuffer()

    init {
        setDeviceStatus(DeviceStatus.OnLine)
        success(this)
    }

    override fun deviceName(): String {
        return "Keyboard scanner"
    }

    override fun input(result: Any) {
        // Any input that is not a KeyEvent throws ClassCastException here.
        result as KeyEvent
        val keyCode: Int = result.getKeyCode()
        val s: String = Character.toString(result.getUnicodeChar().toChar())
        when (keyCode) {
            // Tab or Enter ends the scanned code; anything else is collected
            KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_ENTER -> {
                Pos.app.sendMessage(112, sb.toString())
                // Clearing after sending means the next code starts from an empty buffer.
                sb.setLength(0)
            }
            else -> if (result.getUnicodeChar() != 0) sb.append(s)
        }
    }

    override fun startScan() {}
    override fun stopScan() {}
}
