/*
 * Kinds of device that deviceClass returns; the payment terminal reports Payment.
 */
package cloud.talbeza.pos.devices

enum class DeviceClass {
    Printer,
    RemotePrinter ,
    KitchenPrinter ,
    LabelPrinter,
    HandScanner,
    BedScanner,
    CashDrawer,
    Scales,
    BackOffice,
    Payment,
    Camera,
    CustomerDisplay,
    PosConnect,
    Unknown
}
