/*
 * Builds the POS's devices from the "devices" configuration. start stops and forgets every running
 * device, then creates each configured slot by reflection, starts it with its params and records
 * it in Pos.app.devices. The printer slots fall back to a default printer and the kitchen slot to
 * the main printer. Scanners are created, then told to start scanning.
 */
package cloud.talbeza.pos.devices

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.cloud.PosConnect
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

/**
 * The devices of this POS, created from the configuration's devices: each slot names a class in
 * this package.
 */
object DeviceManager {
    @JvmField var printer: Printer = DefaultPrinter()
    @JvmField var kitchenPrinter: Printer = printer
    @JvmField var payment: Payment? = null
    @JvmField var customerDisplay: CustomerDisplay? = null
    @JvmField var posConnect: PosConnect? = null
    @JvmField var scales: Scales? = null
    val printers = ArrayList<Printer>()
    @JvmField val scanners = ArrayList<Scanner>()

    fun start() {
        for (d in Pos.app.devices) d.stop()
        Pos.app.devices.clear()
        printers.clear()
        scanners.clear()
        payment = null
        customerDisplay = null
        posConnect = null
        scales = null
        val config = Config["devices"]
        printer = (create(config, "printer") ?: DefaultPrinter()) as Printer
        kitchenPrinter = (create(config, "kitchen_printer") ?: printer) as Printer
        printers.add(printer)
        // A kitchen printer that is the same object as the main one is listed only once.
        if (kitchenPrinter !== printer) printers.add(kitchenPrinter)
        for (slot in listOf("payment", "customer_display", "pos_connect")) create(config, slot)
        scales = create(config, "scales") as Scales?
        (config.getObj("scanners") as? List<*>)?.forEach { create(PosObj().put("scanner", it.toString()), "scanner") }
        for (s in scanners.toList()) s.startScan()
    }

    /**
     * The device the slot names, started with the slot's params (e.g. payment_params).
     */
    private fun create(config: PosObj, slot: String): Device? {
        val name = config.getString(slot)
        if (name.isEmpty()) return null
        Logger.d("device... $slot $name")
        // A name without a dot is a class in this package, e.g. "Foo" becomes
        // cloud.talbeza.pos.devices.Foo; a dotted name is taken as the full class name.
        val cls = if (name.contains('.')) name else "cloud.talbeza.pos.devices.$name"
        val d = Class.forName(cls).getDeclaredConstructor().newInstance() as Device
        if (!Pos.app.devices.contains(d)) Pos.app.devices.add(d)
        d.start(config[slot + "_params"])
        return d
    }
}
