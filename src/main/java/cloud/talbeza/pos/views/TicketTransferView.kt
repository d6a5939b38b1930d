/*
 * Shows a dialog holding a QR code for the given text. The constructor inflates the layout into
 * the dialog, renders the text via qrcode at 200 by 200 with padding 3, sets it on the qr_image
 * view and only then registers the dialog with DialogControl.
 */
package cloud.talbeza.pos.views

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

class TicketTransferView(qr: String) : DialogView(Pos.app.getString("ticket_transfer")) {

    init {
        Pos.app.inflater.inflate(R.layout.ticket_transfer_layout, dialogLayout)

        val imageView = findViewById<ImageView>(R.id.qr_image)

        val bitmap = qrcode(qr, 200, 200, 3)

        imageView.setImageBitmap(bitmap)

        DialogControl.addView(this)

    }

    fun qrcode(qrcodeText: String, w: Int, h: Int, padding: Int): Bitmap {
        val writer = QRCodeWriter()
        val bitMatrix = writer.encode(qrcodeText, BarcodeFormat.QR_CODE, w, h)
        val width = bitMatrix.getWidth()
        val height = bitMatrix.getHeight()
        val white = Color.WHITE
        val black = Color.BLACK

        // The bitmap is padding + 1 columns wider than the matrix: for a 200 wide matrix and
        // padding 3 it is 204 wide, with the code in columns 4 to 203.
        val bmp = Bitmap.createBitmap(width + padding + 1, height, Bitmap.Config.RGB_565)

        // white margin on the left, the code is drawn to the right of it
        for (px in 0..padding)
            for (py in 0 until height)
                bmp.setPixel(px, py, white)

        for (px in 0 until width)
            for (py in 0 until height) {
                if (bitMatrix.get(px, py)) {
                    bmp.setPixel(px + padding + 1, py, black)
                } else {
                    bmp.setPixel(px + padding + 1, py, white)
                }
            }

        return bmp
    }
}
