package app.faq2

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.fragment.app.Fragment

/**
 * Helpers for expanding FAQ items with a height animation and scrolling when an item near the end
 * opens.
 */
object FaqHelper {

    // Animation
    class HeightAnimation internal constructor(private val view: View, private val targetHeight: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the last frame the height goes back to WRAP_CONTENT so the view can follow later
            // content changes; before that it grows linearly, e.g. target 400 at time 0.25 gives
            // 100.
            if (interpolatedTime == 1f) view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            else view.layoutParams.height = (targetHeight.toDouble() * interpolatedTime).toInt()
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    class FragmentHideAnimationListener internal constructor(private val fragment: Fragment) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // Scrolls only when the expanded item is among the last three counted items.
            if (expandedPosition >= itemCounter - 3) scrollToQuestion(fragment)
        }

        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
    }
}
