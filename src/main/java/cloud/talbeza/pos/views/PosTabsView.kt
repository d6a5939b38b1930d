/*
 * add appends a tab button to the strip and records it with its view. A click or home calls show,
 * which puts that view alone in the content area, marks the button (clearing the other buttons'
 * marks) and asks the view to refresh.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R

/**
 * A strip of tab buttons over a content area that shows the selected tab's view.
 */
class PosTabsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val tabs: LinearLayout
    private val content: FrameLayout
    private val views = ArrayList<Pair<PosTabButton, PosView>>()

    init {
        Pos.app.inflater.inflate(R.layout.pos_tabs_layout, this)
        tabs = findViewById(R.id.pos_tabs)
        content = findViewById(R.id.pos_tab_content)
    }

    fun add(title: String, view: PosView) {
        // lateinit lets the click lambda refer to the button it is being passed to.
        lateinit var button: PosTabButton
        button = PosTabButton(title, false) { show(button, view) }
        tabs.addView(button)
        // Pairs are kept in the order they were added, and home takes the first.
        views.add(Pair(button, view))
    }

    /**
     * Shows the first tab.
     */
    fun home() {
        // add never selects a tab, so the content area stays empty until home or a click; with no
        // tabs home does nothing.
        if (views.isNotEmpty()) show(views[0].first, views[0].second)
    }

    private fun show(button: PosTabButton, view: PosView) {
        content.removeAllViews()
        content.addView(view)
        button.enable(true)
        view.updateView()
    }
}
