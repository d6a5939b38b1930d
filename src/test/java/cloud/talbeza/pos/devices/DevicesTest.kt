package cloud.talbeza.pos.devices

import android.view.ViewGroup

import cloud.talbeza.pos.PosRun
import cloud.talbeza.pos.R
import cloud.talbeza.pos.databinding.CameraScannerBinding

import androidx.databinding.DataBindingUtil

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    @After
    fun stop() = PosRun.stop()

    @Test
    fun cameraScannerOnAScanningScreenSellsWhatItReads() {
        val pos = PosRun.sell()
        val screen = pos.inflater.inflate(R.layout.inventory_scan_layout, null)
        pos.addContentView(screen, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val scanner = screen.findViewById<CameraMLScanner>(R.id.camera_scanner)
        assertSame(scanner.binding, DataBindingUtil.getBinding<CameraScannerBinding>(scanner.getChildAt(0)))

        scanner.sendScannedCode("100001")
        PosRun.waitFor("burger sold") { pos.ticket.items.size == 1 }
        assertEquals("Burger", pos.ticket.items[0].getString("item_desc"))
    }
}
