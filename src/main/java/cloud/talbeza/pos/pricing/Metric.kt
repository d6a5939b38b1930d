/*
 * Prices a line by weight. With no scale it only shows an alert. Otherwise it starts a capture,
 * and the first weight reported stops it, is stored as the line's metric with the signed unit
 * price as the amount, and completes the item.
 */
package cloud.talbeza.pos.pricing

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.controls.Item
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.devices.ScalesCallback
import cloud.talbeza.pos.views.PosDisplays

/**
 * Sold by weight: the scale's weight times the unit price.
 */
class Metric : Pricing() {
    override fun apply(item: Item) {
        val scales = DeviceManager.scales
        if (scales == null) {
            PosDisplays.alert(Pos.app.getString("scale_offline"))
            return
        }
        scales.startCapture(object : ScalesCallback {
            override fun weight(weight: Double) {
                scales.stopCapture()
                item.ticketItem().put("metric", weight).put("amount", item.item.getDouble("price") * Pos.app.ticket.multiplier())
                item.complete()
            }
        }, false)
    }
}
