/*
 * Builds one control-panel grid cell from a PosObj, with the style field choosing an image loaded
 * from the pos_images table, an icon glyph, or a tinted text button. Each branch inflates its own
 * layout into this LinearLayout. A shared step then gives the cell weighted GridLayout params.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.PosObj

import com.google.android.material.button.MaterialButton

class PosControlButton(button: PosObj) : LinearLayout(Pos.app)  {
    var imageID = 0
    /**
     * Multiplies the inflated text sizes; it is still 1f while init runs, so the sizes stay as
     * inflated.
     */
    var scale: Float = 1f
    /**
     * Background tint for the text style. It starts fully transparent and is replaced by the
     * button's color field.
     */
    var color = "#00000000"

    init {
        when (button.getString("style")) {
            "image" -> {
                val result = DbResult("select id, image_data from pos_images where id = ${button.getInt("image_id")}")
                var image: PosObj
                // When no image row matches the id, nothing is inflated and the cell stays empty.
                if(result.fetchRow()) {
                    image = result.row()
                    val ui = Pos.app.inflater.inflate(R.layout.pos_control_image_button, this)
                    val btnImage = ui.findViewById<ImageView>(R.id.image_control_button)

                    // image_data holds the picture as Base64 text, which is decoded to bytes, then
                    // to a bitmap stretched to fill the view.
                    val decodedString = Base64.decode(image.getString("image_data"), Base64.DEFAULT)
                    val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

                    btnImage.setImageBitmap(decodedByte)
                    btnImage.scaleType = ImageView.ScaleType.FIT_XY
                }
            }

            "icon" -> {
                val ui = Pos.app.inflater.inflate(R.layout.pos_control_icon_button, this)
                val icon = ui.findViewById<PosIconButton>(R.id.control_text)

                icon.typeface = Views.icons()
                icon.setTextColor(Themed.textColor(true))
                icon.textSize = icon.textSize * scale
                icon.text = Pos.app.getString(button.getString("text"))

            }

            else -> {
                val ui = Pos.app.inflater.inflate(R.layout.pos_control_button, this)
                val btn = ui.findViewById<MaterialButton>(R.id.control_button)

                btn.text = button.getString("text")
                color = button.getString("color")

                if (Themed.theme == Themes.Light) {
                    btn.setTextColor(Color.BLACK)
                    // In the light theme this inserts an alpha byte after the hash, so '#FF0000'
                    // becomes '#50FF0000', a translucent tint.
                    color = color.replace("#", "#50")
                } else
                    btn.setTextColor(Color.WHITE)

                val disabled_color: Int = Color.WHITE
                // ColorStateList uses the first state set that matches, so a disabled button gets
                // white and an enabled one gets the parsed color.
                val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled),)
                val colors = intArrayOf(disabled_color, Color.parseColor(color))

                btn.backgroundTintList = ColorStateList(states, colors)
                btn.textSize = btn.textSize * scale
            }
        }

        layoutParams = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
        )

        // Zero width and height, with weight 1f on both specs, let GridLayout size each cell from
        // its share of the spare space.
        val lp = layoutParams as GridLayout.LayoutParams
        lp.height = 0
        lp.width = 0
        layoutParams = lp
        isClickable = true

    }
}
