package preview

import android.app.Activity
import android.view.ViewTreeObserver

/** Starts the postponed enter transition on the next pre-draw, once. */
class PostponedTransitionListener(private val activity: Activity) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removed first, so later frames never start the transition again.
        activity.window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
        activity.startPostponedEnterTransition()
        // true lets this frame draw.
        return true
    }
}
