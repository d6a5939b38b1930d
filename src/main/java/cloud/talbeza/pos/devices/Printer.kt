/*
 * Base for receipt printers. It holds the column widths that receipt builders lay text out by,
 * along with the device status, and it renders QR codes to bitmaps. A printer whose callback
 * reports success becomes DeviceManager's main printer.
 */
package cloud.talbeza.pos.devices

import android.graphics.Bitmap
import android.graphics.Color

import cloud.talbeza.pos.R
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.receipts.PrintCommands

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * A receipt printer, with the column widths receipts are formatted to.
 */
abstract class Printer : Device, DeviceCallback {
    /**
     * Widths are in characters; the defaults split a 42-column line into 4 for quantity, 30 for
     * description and 8 for amount.
     */
    var width = 42
    var boldWidth = 21
    var quantityWidth = 4
    var descWidth = 30
    var amountWidth = 8
    var deviceStatus = DeviceStatus.Unknown

    fun width() = width
    fun boldWidth() = boldWidth
    fun quantityWidth() = quantityWidth
    fun descWidth() = descWidth
    fun amountWidth() = amountWidth

    /** Every printer of the POS. */
    val printers: List<Printer>
        get() = DeviceManager.printers

    abstract fun queue(printCommands: PrintCommands)
    abstract fun print(title: String, report: String, ticket: TicketModel)
    abstract fun print(ticket: TicketModel, type: Int)
    abstract fun drawer()
    abstract fun qrcode(): Boolean
    abstract fun barcode(): Boolean

    override fun deviceStatus() = deviceStatus
    override fun deviceClass() = DeviceClass.Printer
    override fun deviceIcon() = R.string.fa_receipt_printer

    override fun success(device: Device) {
        DeviceManager.printer = device as Printer
    }

    /**
     * The text as a QR code, with a white margin of padding pixels on the left.
     */
    fun qrcode(text: String, w: Int, h: Int, padding: Int): Bitmap? {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h)
        // The bitmap is padding pixels wider than the code. Columns left of padding stay white,
        // and the rest copy the matrix shifted by padding; e.g. with padding 10, bitmap column 10
        // shows matrix column 0.
        val bmp = Bitmap.createBitmap(matrix.width + padding, matrix.height, Bitmap.Config.RGB_565)
        for (x in 0 until bmp.width) for (y in 0 until bmp.height)
            bmp.setPixel(x, y, if (x >= padding && matrix.get(x - padding, y)) Color.BLACK else Color.WHITE)
        return bmp
    }
}
