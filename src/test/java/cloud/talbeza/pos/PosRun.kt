package cloud.talbeza.pos

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import backoffice.BackOfficeServer

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app as a user would against the back-office stand-in: taps, typing and waits for the
 * answers that come back over loopback.
 */
object PosRun {
    var server: BackOfficeServer? = null

    fun launch(): Pos {
        server?.stop()
        server = BackOfficeServer.start(8765)
        return Robolectric.buildActivity(Pos::class.java).setup().get()
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /** Runs the main looper until the condition holds (or fails after 20 s). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    fun views(v: View = Pos.app.window.decorView): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    fun shown(v: View): Boolean {
        var p: View? = v
        while (p != null) {
            if (p.visibility != View.VISIBLE) return false
            p = p.parent as? View
        }
        return true
    }

    /** The text of every visible text view. */
    fun screen(): String = views().filter { it is TextView && shown(it) }.joinToString("\n") { (it as TextView).text.toString() }

    /** Taps the visible view with this text (or the view with this id), or its clickable parent. */
    fun tap(text: String) {
        val v = views().firstOrNull { shown(it) && it is TextView && it.text.toString() == text }
            ?: error("no view '$text' on screen:\n" + screen())
        click(v)
    }

    fun tap(id: Int) = click(Pos.app.findViewById(id))

    private fun click(v: View) {
        var target: View? = v
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: v).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(id: Int, text: String) {
        Pos.app.findViewById<EditText>(id).setText(text)
    }

    /** A fresh install registered with the stand-in's merchant at a location (the first by default) and a config. */
    fun register(location: String = "Main Street", config: String = "Register") {
        type(R.id.pos_username, "demo")
        type(R.id.pos_password, "demo")
        tap(R.id.pos_register)
        waitFor("locations") { views().any { it is TextView && it.text == location } }
        tap(location)
        tap(config)
        tap(R.id.pos_init_register)
        waitFor("login screen") { Pos.app.state == PosState.Login }
    }

    fun keys(digits: String) = digits.forEach { tap(Pos.app.resources.getIdentifier("login_button_$it", "id", Pos.app.packageName)) }

    fun login(cashier: String = "1", pin: String = "1234") {
        keys(cashier)
        tap(R.id.login_button)
        keys(pin)
        tap(R.id.login_button)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Registered, downloaded and logged in: the POS screen. */
    fun sell(location: String = "Main Street", config: String = "Register"): Pos {
        val pos = launch()
        register(location, config)
        login()
        waitFor("POS screen") { pos.state == PosState.POS }
        return pos
    }

    /** What a QR code bitmap reads (zxing throws when it holds none). */
    @JvmStatic
    fun qr(b: Bitmap): String {
        val px = IntArray(b.width * b.height)
        b.getPixels(px, 0, b.width, 0, 0, b.width, b.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }
}
