package cloud.talbeza.pos.devices

/**
 * A screen that takes the scanned or keyed codes while it is shown.
 */
interface ScanListener {
    fun onScan(scan: String)
}
