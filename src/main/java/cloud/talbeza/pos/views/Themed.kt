/*
 * Holds the current theme and a list of weak references to ThemeListeners. add calls the new
 * listener at once with the current theme; theme stores a new value and then calls every listener
 * that is still alive.
 */
package cloud.talbeza.pos.views

import android.graphics.Color
import java.lang.ref.WeakReference

import cloud.talbeza.pos.R

/**
 * The light or dark look, and the views that follow it.
 */
class Themed {
    companion object {
        @JvmField var theme = Themes.Light
        /**
         * Weak references let views be collected without unregistering; cleared entries are pruned
         * on each add and each theme change.
         */
        private val listeners = ArrayList<WeakReference<ThemeListener>>()

        fun getTheme(): Themes = theme

        val fg: Int
            get() = if (theme == Themes.Light) R.color.black else R.color.white

        val oddBg: Int
            get() = if (theme == Themes.Light) R.color.light_odd_bg else R.color.dark_odd_bg

        /**
         * With b=true this gives black on light and white on dark; b=false inverts that.
         */
        fun textColor(b: Boolean): Int = if ((theme == Themes.Light) == b) Color.BLACK else Color.WHITE

        fun add(listener: ThemeListener) {
            listeners.removeAll { it.get() == null }
            listeners.add(WeakReference(listener))
            listener.update(theme)
        }

        fun theme(t: Themes) {
            theme = t
            listeners.removeAll { it.get() == null }
            for (l in listeners) l.get()?.update(t)
        }
    }
}
