/*
 * Registers with Themed on construction, which calls update at once and on every theme change;
 * textColor(true) gives black text for the light theme and white for the dark.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet

/**
 * Text that takes the theme's colour.
 */
open class PosThemeText(context: Context, attrs: AttributeSet?) : PosText(context, attrs), ThemeListener {
    init {
        Themed.add(this)
    }

    override fun update(theme: Themes) {
        setTextColor(Themed.textColor(true))
    }
}
