package cloud.talbeza.pos.devices

/**
 * Receives the weight a scale reads.
 */
interface ScalesCallback {
    fun weight(weight: Double)
}
