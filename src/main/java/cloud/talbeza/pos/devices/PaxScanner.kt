/*
 * Wraps the PAX scanner named REAR. It opens the scanner on construction and reports success only
 * if the open call returns code 000000. Each startScan starts a scan with a listener that forwards
 * the decoded content to the app as a message, then closes the scanner again.
 */
package cloud.talbeza.pos.devices

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.Logger

import com.pax.poslinkperipheries.POSLinkPeripheries
import com.pax.poslinkperipheries.scanner.POSLinkScanner
import com.pax.poslinkperipheries.scanner.ScanResult

class PaxScanner : Scanner() {
    val scanner = POSLinkPeripheries.getInstance(Pos.app).getScanner("REAR")
    private var isOpen = false

    init {
        Logger.d("start... ${this.deviceName()}")
        val result = scanner.open()
        if ( result.code == "000000") {
            Logger.d("${this.deviceName()} open ok")
            isOpen = true
            success(this)
        }  else {
            Logger.d("${this.deviceName()} open fail")
        }
    }
    override fun deviceName(): String {
        return "Pax scanner"
    }

    override fun input(result: Any) {
    }

    override fun startScan() {
        Logger.d("start scan...")
        // This reopens the scanner only when a previous read closed it or the open during
        // construction failed; if this open fails, the scan still starts and the next call tries
        // again.
        if (!isOpen) isOpen = scanner.open().code == "000000"
        scanner.start(object : POSLinkScanner.IScanListener {
            override fun onRead(scanResult: ScanResult) {
                Logger.d("scan on read... ${scanResult.format} ${scanResult.content}")
                // forward the scanned content to the app
                Pos.app.sendMessage(112, scanResult.content)
                    // The scanner is closed after each read and reopened by the next startScan,
                    // so each startScan delivers at most one result.
                    scanner.close()
                    isOpen = false
            }

            override fun onFinish() {
                Logger.d("scan on finish... ")
            }
        })
    }

    override fun stopScan() {
    }
}
