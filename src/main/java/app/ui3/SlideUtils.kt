/*
 * Expands and collapses a view by animating its layoutParams.height over the given duration.
 * toggleSlide treats a GONE view as collapsed: it expands that view and rotates the chevron to 180
 * degrees. For any other visibility it collapses the view and rotates the chevron back to 0. Both
 * animations restore WRAP_CONTENT when they end, so the view lays out at its natural size
 * afterwards.
 */
package app.ui3

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

private fun slideCollapse(view: View, duration: Long) {
    // The animation shrinks the view from its current measured height down to 1 px. The end
    // listener then hides the view and resets its height, so the next expand starts from a GONE
    // view with WRAP_CONTENT.
    val animator = ValueAnimator.ofInt(view.measuredHeight, 1).apply {
        addUpdateListener { animation ->
            view.layoutParams.height = animation.animatedValue as Int
            view.requestLayout()
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                view.visibility = View.GONE
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        this.duration = duration
    }
    animator.start()
}

private fun slideExpand(view: View, duration: Long) {
    // The layout param constants are passed directly as measure specs
    view.measure(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val targetHeight = view.measuredHeight

    // The height is set to 1 before the view becomes visible, so it does not appear at full height
    // before the animation starts.
    view.layoutParams.height = 1
    view.visibility = View.VISIBLE

    val animator = ValueAnimator.ofInt(1, targetHeight).apply {
        addUpdateListener { animation ->
            view.layoutParams.height = animation.animatedValue as Int
            view.requestLayout()
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        this.duration = duration
    }
    animator.start()
}

fun View.toggleSlide(chevron: View, duration: Long = 300L) {
    // Only GONE counts as collapsed, so an INVISIBLE view takes the collapse branch.
    if (visibility == View.GONE) {
        slideExpand(this, duration)
        chevron.animate().rotation(180f).setDuration(duration).start()
    } else {
        slideCollapse(this, duration)
        chevron.animate().rotation(0f).setDuration(duration).start()
    }
}
