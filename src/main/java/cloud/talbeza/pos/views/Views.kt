package cloud.talbeza.pos.views

import android.graphics.Typeface

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

/**
 * The app's typefaces, from the font files in assets that the *_font strings name.
 */
object Views {
    private val fonts = HashMap<Int, Typeface>()

    private fun font(name: Int): Typeface =
        fonts.getOrPut(name) { Typeface.createFromAsset(Pos.app.assets, Pos.app.getString(name)) }

    fun displayFont(): Typeface = font(R.string.display_font)

    fun buttonFont(): Typeface = font(R.string.button_font)

    fun icons(): Typeface = font(R.string.icon_font)

    fun receiptFont(): Typeface = font(R.string.receipt_font)
}
