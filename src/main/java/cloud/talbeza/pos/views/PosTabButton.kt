package cloud.talbeza.pos.views

import android.view.View
import android.widget.LinearLayout
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

/**
 * A tab's button: its text, and a mark under it while it is the selected tab. Selecting a tab
 * clears the mark of the other tabs in the same strip.
 */
class PosTabButton(text: String, enabled: Boolean, onClick: () -> Unit) : LinearLayout(Pos.app) {

    private val mark: LinearLayout

    init {
        Pos.app.inflater.inflate(R.layout.pos_tab_button, this)
        mark = findViewById(R.id.tab_enabled)
        val button = findViewById<PosButton>(R.id.tab_text)
        button.text = text
        button.setOnClickListener { onClick() }
        enable(enabled)
    }

    fun enable(enabled: Boolean) {
        mark.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        val strip = parent as? LinearLayout ?: return
        if (enabled)
            for (i in 0 until strip.childCount) {
                val tab = strip.getChildAt(i)
                if (tab !== this && tab is PosTabButton) tab.enable(false)
            }
    }
}
