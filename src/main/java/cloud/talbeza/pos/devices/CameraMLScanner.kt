/*
 * Shows the back camera as a barcode scanner. Once attached, the view asks CameraX for the camera
 * provider, and the answer comes later on the main thread. bind then connects a preview to the
 * layout's preview surface and feeds analysis frames to a BarcodeProcessor, which draws on the
 * layout's overlay. Codes the processor reports come back through sendScannedCode and are posted
 * to the app as a message. Detaching unbinds the camera and stops the processor.
 */
package cloud.talbeza.pos.devices

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.databinding.CameraScannerBinding
import cloud.talbeza.pos.devices.scannerlib.BarcodeProcessor
import cloud.talbeza.pos.devices.scannerlib.ExchangeScannedData
import cloud.talbeza.pos.devices.scannerlib.VisionImageProcessor
import cloud.talbeza.pos.util.Logger

/**
 * The camera as a barcode scanner on a scanning screen: the back camera's preview, with the codes
 * ML Kit finds in it sent on as scans (to the screen's scan listener, else the item lookup).
 * The camera runs while the view is on screen.
 */
class CameraMLScanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ExchangeScannedData {
    val binding: CameraScannerBinding = CameraScannerBinding.inflate(LayoutInflater.from(context), this, true)
    private var provider: ProcessCameraProvider? = null
    private var processor: VisionImageProcessor? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout editor has no camera, so nothing is started there.
        if (isInEditMode) return
        try {
            val future = ProcessCameraProvider.getInstance(context)
            future.addListener({
                try {
                    // The provider arrives later; a view detached in the meantime must not bind,
                    // since onDetachedFromWindow has already run.
                    if (isAttachedToWindow) bind(future.get())
                } catch (e: Exception) {
                    Logger.w("camera scanner unavailable... $e")
                }
            }, ContextCompat.getMainExecutor(context))
        } catch (e: Exception) {
            Logger.w("camera scanner unavailable... $e")
        }
    }

    override fun onDetachedFromWindow() {
        provider?.unbindAll()
        provider = null
        processor?.stop()
        processor = null
        super.onDetachedFromWindow()
    }

    @ExperimentalGetImage
    private fun bind(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        val barcodes = BarcodeProcessor(this)
        // Keep-only-latest drops frames that arrive while one is still being analysed, so scanning
        // never falls behind the live preview.
        val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { image ->
            barcodes.processImageProxy(image, binding.graphicOverlay)
        }
        // Clears any earlier binding on the shared provider before binding anew.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(Pos.app, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        provider = cameraProvider
        processor = barcodes
    }

    /**
     * A scanned code goes where a keyed one goes: message 112.
     */
    override fun sendScannedCode(scannedCode: String) {
        Pos.app.sendMessage(112, scannedCode)
    }
}
