/*
 * Lets a type react to theme changes; update does nothing by default.
 */
package cloud.talbeza.pos.views

interface ThemeListener {
    fun update(theme: Themes) {

    }

}
