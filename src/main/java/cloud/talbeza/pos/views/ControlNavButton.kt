/*
 * Builds a themed MaterialButton that fills one equal-weight GridLayout cell, coloured from the
 * optional "color" entry of params and labelled from "text". The colour goes through checks in
 * order. A missing or empty colour falls back to #eeeeee, the light theme adds an alpha prefix,
 * and a string that Color.parseColor rejects falls back again.
 */
package cloud.talbeza.pos.views

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.GridLayout
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

import com.google.android.material.button.MaterialButton

class ControlNavButton(params: PosObj, val posMenuControl: PosMenuControl) : LinearLayout(Pos.app) {


    init {
        Pos.app.getInflater().inflate(R.layout.pos_control_button, this  )
        layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1F),
            GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1F)).apply {
            // Zero size with weight 1 lets the grid split spare space evenly between cells.
            height = 0
            width = 0
        }
        val button = findViewById<MaterialButton>(R.id.control_button)

        var baseColor = "#eeeeee"

        if (params.has("color")) {
            baseColor = params.getString("color")
            if (baseColor.length == 0) {
                Logger.w("invalid button color... ${params}")
                baseColor = "#eeeeee"
            }
        }

        if (Themed.theme == Themes.Light) {
            // For example, "#eeeeee" becomes "#50eeeeee", an ARGB value with alpha 0x50. An
            // eight-digit colour would grow to ten digits and be rejected below.
            baseColor = baseColor.replace("#","#50")
        }

        // validate the color, fall back to the default on failure
        try {
            Color.parseColor(baseColor)
        } catch (ex: Exception) {
            Logger.w("error parsing color... ${params}")
            baseColor = "#eeeeee"
        }

        button.setTextColor(if (Themed.theme == Themes.Light) { Color.BLACK } else { Color.WHITE })
        // Disabled buttons get a dark gray fill and a black border. Enabled buttons use baseColor
        // and the dk_gray resource.
        val states= arrayOf(intArrayOf(-android.R.attr.state_enabled),intArrayOf(android.R.attr.state_enabled))
        val cs = intArrayOf(Color.DKGRAY, Color.parseColor(baseColor))
        val csl = ColorStateList(states, cs)
        button.setBackgroundTintList(csl)

        val borderCs = intArrayOf(Color.BLACK, Color.parseColor(Pos.app.getString(R.color.dk_gray)))
        val border = ColorStateList(states, borderCs)
        button.strokeWidth = 3
        button.strokeColor = border


        button.text = params.getString("text")
        button.typeface = Views.buttonFont()

        button.setOnClickListener {

        }
    }

}
