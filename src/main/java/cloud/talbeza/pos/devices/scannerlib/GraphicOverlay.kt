package cloud.talbeza.pos.devices.scannerlib

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * Lies over the camera preview and draws what was found in the camera image, mapped from image
 * coordinates to this view's.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val graphics = ArrayList<Graphic>()
    var imageWidth = 0
        private set
    var imageHeight = 0
        private set
    private var flipped = false

    /**
     * One thing drawn on the overlay, in image coordinates.
     */
    abstract class Graphic(val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        fun translateX(x: Float): Float {
            val s = overlay.scale()
            val offset = (overlay.width - overlay.imageWidth * s) / 2
            return if (overlay.flipped) overlay.width - (x * s + offset) else x * s + offset
        }

        fun translateY(y: Float) = y * overlay.scale() + (overlay.height - overlay.imageHeight * overlay.scale()) / 2
    }

    /**
     * The image fills the view, as the preview shows it.
     */
    private fun scale(): Float =
        if (imageWidth == 0 || imageHeight == 0) 1f else maxOf(width.toFloat() / imageWidth, height.toFloat() / imageHeight)

    /**
     * Size of the upright image the graphics refer to; flipped for a front camera.
     */
    fun setImageSourceInfo(width: Int, height: Int, flipped: Boolean) {
        synchronized(graphics) {
            imageWidth = width
            imageHeight = height
            this.flipped = flipped
        }
        postInvalidate()
    }

    fun clear() {
        synchronized(graphics) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(graphics) { graphics.add(graphic) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(graphics) { for (g in graphics) g.draw(canvas) }
    }
}
