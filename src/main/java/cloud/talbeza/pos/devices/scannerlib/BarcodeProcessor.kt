/*
 * Runs ML Kit barcode detection on camera frames, which may come as bitmaps, NV21 byte buffers or
 * CameraX images. Each path first tells the overlay the upright size of the image. detect then
 * replaces the overlay's graphics with one outlined box per code found and passes each code's raw
 * value to found. found keeps the time each code was last seen and forwards a code to the receiver
 * only if it was not seen within SAME_CODE_MS. stop closes the ML Kit client, and clear forgets
 * the codes seen.
 */
package cloud.talbeza.pos.devices.scannerlib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy

import cloud.talbeza.pos.util.Logger

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import java.nio.ByteBuffer

/**
 * Finds barcodes in camera images with ML Kit, outlines them on the overlay and hands each code
 * to the receiver; a code still in view is handed on once, not for every frame.
 */
class BarcodeProcessor(private val receiver: ExchangeScannedData) : VisionImageProcessor {
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build())
    private val seen = HashMap<String, Long>()

    override fun processBitmap(bitmap: Bitmap, graphicOverlay: GraphicOverlay) {
        graphicOverlay.setImageSourceInfo(bitmap.width, bitmap.height, false)
        detect(InputImage.fromBitmap(bitmap, 0), graphicOverlay)
    }

    override fun processByteBuffer(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        // A frame rotated by 90 or 270 degrees is upright with width and height swapped, e.g. a
        // 640x480 frame at 90 degrees is 480x640.
        val upright = frameMetadata.rotation % 180 == 0
        graphicOverlay.setImageSourceInfo(if (upright) frameMetadata.width else frameMetadata.height,
            if (upright) frameMetadata.height else frameMetadata.width, false)
        detect(InputImage.fromByteBuffer(data, frameMetadata.width, frameMetadata.height,
            frameMetadata.rotation, InputImage.IMAGE_FORMAT_NV21), graphicOverlay)
    }

    /**
     * The frame is closed once ML Kit is done with it, so the camera can deliver the next.
     */
    @ExperimentalGetImage
    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        val media = image.image
        // Without a media image there is nothing to detect, but the frame must still be closed or
        // the camera delivers no more.
        if (media == null) {
            image.close()
            return
        }
        val rotation = image.imageInfo.rotationDegrees
        val upright = rotation % 180 == 0
        graphicOverlay.setImageSourceInfo(if (upright) image.width else image.height,
            if (upright) image.height else image.width, false)
        detect(InputImage.fromMediaImage(media, rotation), graphicOverlay).addOnCompleteListener { image.close() }
    }

    private fun detect(input: InputImage, overlay: GraphicOverlay): Task<List<Barcode>> =
        scanner.process(input)
            .addOnSuccessListener { codes ->
                overlay.clear()
                for (code in codes) {
                    overlay.add(BarcodeGraphic(overlay, code))
                    code.rawValue?.let { found(it) }
                }
                overlay.postInvalidate()
            }
            .addOnFailureListener { e -> Logger.w("barcode scan failed... $e") }

    private fun found(code: String) {
        val now = System.currentTimeMillis()
        // Entries older than SAME_CODE_MS are purged first, so a code that returns after 1.5 s
        // counts as new. The time is refreshed on every sighting, so a code kept in view stays
        // suppressed.
        seen.values.removeAll { now - it > SAME_CODE_MS }
        if (code !in seen) receiver.sendScannedCode(code)
        seen[code] = now
    }

    override fun stop() {
        scanner.close()
    }

    /**
     * Forgets the codes seen, so showing one again scans it again.
     */
    override fun clear() {
        seen.clear()
    }

    private class BarcodeGraphic(overlay: GraphicOverlay, val code: Barcode) : GraphicOverlay.Graphic(overlay) {
        val paint = Paint().apply {
            color = Color.GREEN
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }

        override fun draw(canvas: Canvas) {
            val box = code.boundingBox ?: return
            // The x edges are ordered with min and max because a flipped overlay mirrors x, which
            // turns left into right.
            val x0 = translateX(box.left.toFloat())
            val x1 = translateX(box.right.toFloat())
            canvas.drawRect(RectF(minOf(x0, x1), translateY(box.top.toFloat()), maxOf(x0, x1), translateY(box.bottom.toFloat())), paint)
        }
    }

    companion object {
        /** A code seen again within this time is the same scan. */
        const val SAME_CODE_MS = 1500L
    }
}
