/*
 * Drives the PAX printer through the POSLink peripherals library by turning the app's print
 * command lists into formatter calls. Construction sets column widths from the configured device
 * model. start then gets the printer on a background thread and marks the device online. queue
 * collects formatted text that is sent only when a cut command arrives. The formatter is shared
 * across calls and cleared after each flush, and the listener logs each result and sets the status
 * to Error on a failed print, after which queue does nothing.
 */
package cloud.talbeza.pos.devices

import android.graphics.Bitmap

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.receipts.PrintCommand
import cloud.talbeza.pos.receipts.PrintCommands
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.util.extensions.fill
import cloud.talbeza.pos.views.Views

import com.pax.poslinkperipheries.POSLinkPeripheries
import com.pax.poslinkperipheries.ProcessResult
import com.pax.poslinkperipheries.printer.POSLinkPrinter
import com.pax.poslinkperipheries.printer.POSLinkPrinter.PrintDataFormatter
import com.pax.poslinkperipheries.printer.POSLinkPrinter.PrintListener

class PaxPrinter : Printer() {
    lateinit var posLinkPrinter: POSLinkPrinter
    lateinit var formatter : PrintDataFormatter
    /**
     * This value is always replaced in init by a separator sized to the model's width, so it is
     * never printed.
     */
    var line = "————————————————————————————————"


    // Implementation of the interface to receive the operation status callback
    val listener : PrintListener = object : PrintListener {
        override fun onSuccess() {
            Logger.d("print success... ")
        }
        override fun onError(error: ProcessResult) {
            Logger.d("print error... $error")
            deviceStatus = DeviceStatus.Error
        }
    }

    init {
        val posObj = Config["device_data"]
        // Unknown or missing models fall back to the same 40-column layout as the E800; in each
        // case the quantity, description and amount widths add up to the full width, e.g.
        // 4+16+8=28 on the A920.
        when (posObj.getString("model")) {
            "E800" -> {
                width       = 40
                boldWidth   = 20
                quantityWidth = 4
                descWidth = 28
                amountWidth = 8
            }
            "A920" -> {
                width       = 28
                boldWidth   = 14
                quantityWidth = 4
                descWidth = 16
                amountWidth = 8
            }
            else -> {
                width       = 40
                boldWidth   = 20
                quantityWidth = 4
                descWidth = 28
                amountWidth = 8
            }
        }
            // The separator is seven characters shorter than the line, so it is 33 long on
            // 40-column models and 21 on the A920.
            line = "\u2505".fill(width-7)
    }

    override fun deviceName():String {
        return "PAX semi integrated printer"
    }

    override fun qrcode(): Boolean {
        return true
    }

    override fun barcode():Boolean {
        return true
    }

    override fun start(posObj: PosObj) {
        Logger.d("pax printer init... ")
        // The printer handle and formatter are assigned only inside this thread, and queue works
        // only after the status is set to OnLine here, just before success is reported.
        Thread {
            posLinkPrinter = POSLinkPeripheries.getInstance(Pos.app).printer
            formatter = PrintDataFormatter()
            if (posLinkPrinter != null) {
                posLinkPrinter.typeface = Views.receiptFont()
                deviceStatus = DeviceStatus.OnLine
                success(this)
                Logger.d("pax printer init success...")
            } else {
                Logger.d("pax printer init fail...")
            }
        }.start()
    }

    override fun print(ticket: TicketModel,type:Int) {
    }

    override fun print(title: String, report: String, ticket: TicketModel) {

    }

    override fun queue(printCommands: PrintCommands) {
        if (deviceStatus == DeviceStatus.OnLine) {
            var qr: Bitmap? = null
            formatter.clear()
            for (pc in printCommands.list) {
                when (pc.directive) {
                    PrintCommand.CENTER_TEXT -> formatter.addCenterAlign().addContent(pc.text.trim()).addLineSeparator()
                    PrintCommand.LEFT_TEXT, PrintCommand.HTML_TEXT -> formatter.addLeftAlign().addNormalFont().addContent(pc.text.trim()).addLineSeparator()
                    PrintCommand.RIGHT_TEXT -> {
                    }
                    PrintCommand.SMALL_TEXT -> formatter.addBigFont().addNormalFont()
                    PrintCommand.NORMAL_TEXT -> formatter.addBigFont().addNormalFont()
                    PrintCommand.BIG_TEXT -> formatter.addBigFont()
                    PrintCommand.BOLD_TEXT -> formatter.addBigFont()
                    PrintCommand.INVERSE_TEXT -> formatter.addInvert()
                    PrintCommand.QR_CODE -> {
                        // Only the last QR code before a cut is kept, and it is printed after all
                        // of that segment's text, whatever its position in the list.
                        qr= qrcode(pc.text.trim(), 320, 320, 10)
                    }
                    PrintCommand.BARCODE -> {
                    }
                    PrintCommand.LINE -> formatter.addCenterAlign().addContent(line).addLineSeparator()
                    PrintCommand.FEED -> {
                    }
                    PrintCommand.OPEN_DRAWER -> {
                    }
                    PrintCommand.CUT -> {
                        // Without a QR code the collected text goes out as one job; otherwise the
                        // text, the bitmap and three blank lines are sent as three separate jobs.
                        if(qr == null) {
                            posLinkPrinter.print(formatter.build(), 0, listener, false)
                            formatter.clear()
                        }
                        else {
                            posLinkPrinter.print(formatter.build(), -1, listener, false)
                            posLinkPrinter.print(qr, listener, 1, false)
                            qr = null
                            formatter.clear()
                            formatter.addLineSeparator().addLineSeparator().addLineSeparator()
                            posLinkPrinter.print(formatter.build(), -1, listener, false)
                            formatter.clear()
                        }
                    }
                }
            }
        }
    }

    override fun drawer() {
   }

}
