package cloud.talbeza.pos.views

import android.view.animation.Animation

/*
 * When a dialog animation ends, shows the next queued dialog view, if any.
 */
class AnimListener : Animation.AnimationListener
{
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation)
    {
        // The flag is cleared before the next queued view is added, so that view is shown only
        // once the current animation has ended.
        DialogControl.inProgress = false
        if(DialogControl.views.size > 0) DialogControl.addView(DialogControl.views.pop())
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
