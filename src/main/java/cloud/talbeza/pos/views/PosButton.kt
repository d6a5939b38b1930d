/*
 * Material button that sets its typeface to the app's display font when built, whether from code
 * or from XML.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton

/**
 * PosButton
 *
 * Standard Button View used throughout app
 *
 * @constructor
 */
open class PosButton : MaterialButton {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        typeface = Views.displayFont()
    }
}
