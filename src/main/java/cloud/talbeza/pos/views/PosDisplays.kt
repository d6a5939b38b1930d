package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import cloud.talbeza.pos.util.PosObj

/**
 * The ticket display of a POS screen; its companion passes each display call to every display
 * registered on the screen.
 */
class PosDisplays(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        addView(TicketView(PosObj()))
    }

    companion object {
        private val displays = ArrayList<PosDisplay>()
        private val menus = ArrayList<PosMenuControl>()

        fun add(d: PosDisplay) {
            displays.add(d)
        }

        fun add(m: PosMenuControl) {
            menus.add(m)
        }

        /**
         * Forgets the displays of a screen that is gone.
         */
        fun clearDisplays() {
            displays.clear()
            menus.clear()
        }

        fun clear() = displays.toList().forEach { it.clear() }

        fun update() = displays.toList().forEach { it.update() }

        fun message(text: String) = displays.toList().forEach { it.message(text) }

        fun message(obj: PosObj) = displays.toList().forEach { it.message(obj) }

        fun alert(text: String) = displays.toList().forEach { it.alert(text) }

        /**
         * Menus back to their first page.
         */
        fun home() = menus.toList().forEach { it.home() }
    }
}
