/*
 * Hosts the table payment screens in one container, starting with the start screen. show() swaps
 * whatever the container holds for the given view, using a 300 ms slide in from the end edge. The
 * screens call back into the same instance to move forward or back.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.transition.Scene
import android.transition.Slide
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.Logger

class TablePayView(context: Context, attrs: AttributeSet):PosView(context,attrs),ThemeListener{
    companion object{
        /**
         * Shared by every instance, so the most recently constructed view owns it.
         */
        lateinit var main : ViewGroup
    }
    init {
        Logger.d("table pay...")
        Pos.app.inflater.inflate(R.layout.table_pay_layout, this)
        // This must be set before show() below, which reads `main`; reading it before assignment
        // throws.
        main = findViewById(R.id.table_pay)
        show(TableStartView(this))
    }
    override fun update(theme: Themes) {
        super<ThemeListener>.update(theme)
    }

    fun show(view:View){
        val trans = Slide(Gravity.END)
        trans.duration = 300
        // Entering the scene removes the container's current children and adds this view in their
        // place.
        val scene = Scene(main,view)
        TransitionManager.go(scene,trans)
        view.visibility = View.VISIBLE
    }
}
