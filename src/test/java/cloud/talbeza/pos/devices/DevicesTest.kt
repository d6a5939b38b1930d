package cloud.talbeza.pos.devices

import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.PosRun
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Network
import cloud.talbeza.pos.databinding.CameraScannerBinding

import com.pax.api.PrintManager
import com.pax.api.scanner.ScannerManager

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevicesTest {
    @After
    fun stop() = PosRun.stop()

    /** The PAX E800 terminal of the "PAX Register" config. */
    private fun pax(): Pos {
        // The model is set before the app starts, since the PAX printer checks the terminal model.
        ShadowBuild.setModel("E800")
        val pos = PosRun.sell(config = "PAX Register")
        PosRun.waitFor("PAX printer") { DeviceManager.printer.deviceStatus() == DeviceStatus.OnLine }
        return pos
    }

    @Test
    fun keyedInScanThroughKeyboardScannerSellsAnItem() {
        val pos = PosRun.sell()
        for (e in KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("100002".toCharArray())) pos.dispatchKeyEvent(e)
        pos.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        PosRun.waitFor("fries sold") { pos.ticket.items.size == 1 }
        assertEquals("Fries", pos.ticket.items[0].getString("item_desc"))
    }

    @Test
    fun keyedInScanOfACodeWithCapitalsSellsItsItem() {
        val pos = PosRun.sell()
        for (c in "MP00000") {   // a wedge presses Shift for each capital
            // Only a Shift press is sent, with no release. Both M and P get one.
            if (c.isUpperCase()) pos.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT))
            for (e in KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(charArrayOf(c))) pos.dispatchKeyEvent(e)
        }
        pos.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        PosRun.waitFor("tip sold") { pos.ticket.items.size == 1 }
        // MP00000 is the sku of the table tip line in TableTest, so it sells as Tip.
        assertEquals("Tip", pos.ticket.items[0].getString("item_desc"))
    }

    @Test
    fun weighedItemIsPricedFromTheKeyedScaleWeight() {
        val pos = PosRun.sell()
        PosRun.tap("More")
        PosRun.tap("Bananas")
        // Without a keyed weight, the first tap adds nothing and asks for the weight.
        assertEquals(0, pos.ticket.items.size)
        assertTrue(PosRun.screen().contains(pos.getString("weight")))

        "1250".forEach { PosRun.tap(it.toString()) }
        // "1250" is read as 1.25 in the metric field. 0.8625 is 1.25 × 0.69, which rounds to a
        // 0.86 total.
        PosRun.tap("Bananas")
        val line = pos.ticket.items.single()
        assertEquals(1.25, line.getDouble("metric"), 0.0001)
        assertEquals(0.8625, line.extAmount(), 0.0001)
        assertEquals(0.86, pos.ticket.getDouble("total"), 0.001)
    }

    @Test
    fun receiptPrintedThroughPaxPrinterReachesTheTerminalAsABitmap() {
        val pos = pax()
        val before = PrintManager.printed.size
        PosRun.tap("Coffee")
        PosRun.tap("Cash")
        PosRun.waitFor("receipt printed") { PrintManager.printed.size > before }
        val paper = PrintManager.printed[before]
        // The printout is 576 pixels wide and taller than 300 pixels.
        assertEquals(576, paper.width)
        assertTrue(paper.height > 10 * 30)
        var ink = 0
        // Samples every fourth pixel in each direction, a sixteenth of the image, and counts the
        // black ones. More than 50 means ink was laid down rather than a blank page.
        for (y in 0 until paper.height step 4) for (x in 0 until paper.width step 4) if (paper.getPixel(x, y) == Color.BLACK) ink++
        assertTrue(ink > 50)
        // the device's log went to the back office (server_log "debug")
        PosRun.waitFor("server log") { PosRun.server!!.logs().any { it.contains("PaxPrinter") } }
    }

    @Test
    fun paxRearScannerSellsTheCodeItReads() {
        val pos = pax()
        ScannerManager.show("EAN13", "100001")
        PosRun.waitFor("burger sold") { pos.ticket.items.size == 1 }
        assertEquals("Burger", pos.ticket.items[0].getString("item_desc"))
    }

    @Test
    fun appBarShowsTheDevicesStatesAndTheNetwork() {
        val pos = pax()
        // Moves the main looper's clock 61 s forward, so timed work due within a minute has run
        // before the tray is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        PosRun.waitFor("network") { PosRun.screen().contains(Network.name) }
        val tray = pos.findViewById<LinearLayout>(R.id.app_bar_tray)
        // Maps each tray icon's glyph text to its colour, so each device can be looked up by its
        // icon string.
        val icons = PosRun.views(tray).filterIsInstance<TextView>().associate { it.text.toString() to it.currentTextColor }
        assertEquals(Color.GREEN, icons[pos.getString(R.string.fa_receipt_printer)])
        assertEquals(Color.GREEN, icons[pos.getString(R.string.fa_scanner)])
        // The customer display shows yellow, while the printer, the scanner and the wifi show
        // green.
        assertEquals(Color.YELLOW, icons[pos.getString(R.string.fa_customer_display)])
        assertEquals(Color.GREEN, icons[pos.getString(R.string.fa_wifi_on)])
    }

    @Test
    fun cameraScannerOnAScanningScreenSellsWhatItReads() {
        val pos = PosRun.sell()
        val screen = pos.inflater.inflate(R.layout.inventory_scan_layout, null)
        pos.addContentView(screen, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val scanner = screen.findViewById<CameraMLScanner>(R.id.camera_scanner)
        // The scanner's binding must be the one attached to its first child view.
        assertSame(scanner.binding, DataBindingUtil.getBinding<CameraScannerBinding>(scanner.getChildAt(0)))

        // Feeds a code as if the camera had read it.
        scanner.sendScannedCode("100001")
        PosRun.waitFor("burger sold") { pos.ticket.items.size == 1 }
        assertEquals("Burger", pos.ticket.items[0].getString("item_desc"))
    }
}
