/*
 * Reads the menu named by the view's menu_name attribute from Config["menus"] and draws one page
 * of it as a grid of MenuButtons. The view registers with PosDisplays, so screen-wide update and
 * home calls reach it. show sets the page, redraws it and slides the grid in. The companion's
 * navigate searches the view tree under root_layout_container for the menu with a given name and
 * calls show on it. One controls map is shared by every button this menu draws.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.TranslateAnimation
import android.widget.GridLayout
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.controls.Control
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.PosObj

/**
 * A menu of control buttons from the configuration (menus.<menu_name>: rows, columns and pages of
 * buttons), one page at a time.
 */
class PosMenus(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), PosMenuControl {
    /**
     * Empty when the attribute is absent.
     */
    val name: String
    private val grid: GridLayout
    private var page = 0
    /**
     * This map is handed to every MenuButton this menu draws, and it is kept across page changes
     * and redraws.
     */
    private val controls = HashMap<String, Control>()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.view)
        name = a.getString(R.styleable.view_menu_name) ?: ""
        a.recycle()
        grid = Pos.app.inflater.inflate(R.layout.pos_menu_grid, this, false) as GridLayout
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        PosDisplays.add(this)
        update()
    }

    /**
     * The menu is looked up afresh on every update, so a changed configuration shows at the next
     * redraw.
     */
    private fun menu(): PosObj = Config["menus"][name]

    /**
     * Draws the current page.
     */
    override fun update() {
        val menu = menu()
        grid.removeAllViews()
        // At least one row and one column, so a missing or zero count still gives a usable grid.
        grid.rowCount = Math.max(1, menu.getInt("rows"))
        grid.columnCount = Math.max(1, menu.getInt("columns"))
        val pages = menu.getList("pages")
        // A page index past the last page draws an empty grid instead of failing; for example,
        // page 3 of a two-page menu shows nothing.
        if (page < pages.size) for (button in pages[page].getList("buttons")) grid.addView(MenuButton(button, controls))
    }

    override fun home() = show(0, "horizontal")

    fun show(index: Int, orientation: String) {
        page = index
        update()
        // "vertical" slides the grid up from one view height below; any other value slides it in
        // from one view width to the right.
        val slide = if (orientation == "vertical") TranslateAnimation(0f, 0f, height.toFloat(), 0f)
            else TranslateAnimation(width.toFloat(), 0f, 0f, 0f)
        slide.duration = 300
        grid.startAnimation(slide)
    }

    /**
     * A button that runs its control, drawn as the configuration says.
     */
    class MenuButton(params: PosObj, controls: MutableMap<String, Control>) : ControlButton(params, controls) {
        override fun draw(params: PosObj) {
            view = PosControlButton(params)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // Zero width and height with a fill weight of 1 in both directions give every cell an
            // equal share of the grid.
            layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)).apply {
                height = 0
                width = 0
            }
        }
    }

    companion object {

        /**
         * Shows page menuIndex of the named menu.
         */
        fun navigate(menu: String, menuIndex: Int, orientation: String) {
            Pos.app.findViewById<LinearLayout>(R.id.root_layout_container)?.let { root ->
                find(root, menu)?.show(menuIndex, orientation)
            }
        }

        private fun find(v: android.view.View, menu: String): PosMenus? {
            if (v is PosMenus && v.name == menu) return v
            // A depth-first search that returns the first matching menu; null when no menu has
            // that name.
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), menu)?.let { return it }
            return null
        }
    }
}
