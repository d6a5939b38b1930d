/*
 * Keeps app-wide state for one slide-in dialog area: the container, the current DialogView, its
 * width and whether a close animation is running. Constructing a DialogControl binds the container
 * and must happen before addView, close or clear. addView slides a view in from the right. close
 * slides it out and marks the close in progress, and while that flag is set new views are stacked
 * instead of shown.
 */
package cloud.talbeza.pos.views

import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.Logger

import java.util.Stack

class DialogControl {
    companion object {
        var inProgress = false
        val duration = 300L
        /**
         * Half the configured width by default; once it is set to the full width by portrait mode
         * or the full_screen_dialogs setting, nothing here sets it back.
         */
        var width = Config.getInt("width")/2
        lateinit var dialogContainer: LinearLayout
        var showing = false
        lateinit var dialogView: DialogView
        val views = Stack<DialogView>()

        fun addView(view: DialogView) {
            dialogView = view
            if (!Pos.app.landscape()) width = Config.getInt("width")
            dialogContainer.removeAllViews()
            // While a close animation runs, the view is queued and the container is left empty.
            if (inProgress) {
                views.push(view)
                return
            }
            if (this.dialogContainer.childCount > 0) this.dialogContainer.removeAllViews()
            this.dialogContainer.addView(view)
            val lp = this.dialogContainer.layoutParams
            lp.width = width
            // Starts offset to the right by the dialog width and moves to its resting place.
            val animate = TranslateAnimation(width.toFloat(), 0f, 0f, 0f)
            animate.setDuration(duration)
            this.dialogContainer.startAnimation(animate)
            this.dialogContainer.visibility = View.VISIBLE
            showing = true
        }

        fun accept() {
            Logger.d("dialog control accept...")
            dialogView.accept()
        }

        fun close() {
            if (!showing) return
            inProgress = true
            val animate = TranslateAnimation(0f, width.toFloat(), 0f, 0f)
            animate.setDuration(duration)
            animate.setAnimationListener(AnimListener())
            this.dialogContainer.startAnimation(animate)
            this.dialogContainer.visibility = View.INVISIBLE
            showing = false
            Pos.app.input.clear()
        }

        fun clear() {
            if (showing) {
                this.dialogContainer.removeAllViews()
                inProgress = false
                while (views.size > 0) views.pop()
            }
        }
    }

    init {
        dialogContainer = Pos.app.findViewById(R.id.dialog_container)
        if (Config.getBoolean("full_screen_dialogs")) width = Config.getInt("width")
    }
}
