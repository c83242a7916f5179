/*
 * Shows a row of dots that pulse one after another as a loading indicator. Construction builds a
 * centered horizontal LinearLayout of dotCount views, each with its own scale animator, plus one
 * looping master ValueAnimator that counts through dot indices and starts the matching dot's
 * animator. startDots and stopDots only start or cancel that master animator. Visibility changes
 * and window attach and detach drive those calls, so the dots stop while hidden or detached and
 * resume when shown or reattached.
 */
package cl.wom.transformacion.appwommobile.customview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.resources4.DrawableIds

class DotProgressBar(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private var dotCount = 3
    /**
     * Half the dot's side: each dot view is dotSize * 2 pixels square, so 8dp gives 16dp dots.
     */
    private var dotSize = toPx(8f, context)
    private var dotMargin = toPx(4f, context)
    private var dotDrawable = DrawableIds.dotBackground

    private lateinit var dotProgressBar: LinearLayout
    private val dotAnimators = mutableListOf<Animator>()

    private var dotAnimator: ValueAnimator? = null
    private var scaleAnimator: ValueAnimator? = null

    private var duration: Long = 1000L
    private var minScale: Float = 0.5f
    private var maxScale: Float = 1f

    init {
        setupViews()
    }

    private fun setupViews() {
        clipChildren = false
        clipToPadding = false

        dotProgressBar = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }

            clipChildren = false
            clipToPadding = false
        }
        addView(dotProgressBar)

        // Keeps dotAnimators index-aligned with the dot views added below, which the master
        // animator's listener relies on.
        dotAnimators.clear()
        repeat(dotCount) {
            val dot = View(context).apply {
                layoutParams = LayoutParams(dotSize * 2, dotSize * 2).apply {
                    setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
                }

                scaleX = minScale
                scaleY = minScale
                setBackgroundResource(dotDrawable)
            }

            dotProgressBar.addView(dot)
            val scaleAnimator = createScaleAnimator(dot)
            dotAnimators.add(scaleAnimator)
        }

        dotAnimator?.cancel()
        // Counts 0 to dotCount over duration, so with 3 dots and 1000 ms each index is reached
        // about every 333 ms.
        dotAnimator = ValueAnimator.ofInt(0, dotCount).apply {
            addUpdateListener { animation ->
                if (animation.animatedValue as Int != dotCount) {
                    dotAnimators[animation.animatedValue as Int].start()
                }
            }

            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            this.duration = this@DotProgressBar.duration
            interpolator = LinearInterpolator()
        }
    }

    private fun createScaleAnimator(view: View): Animator {
        scaleAnimator?.let { return it }

        return ValueAnimator.ofFloat(minScale, maxScale).apply {
            addUpdateListener { animator ->
                view.scaleX = animator.animatedValue as Float
                view.scaleY = animator.animatedValue as Float
            }
            // Per-dot time is the cycle split across the dots, so 1000 ms over 3 dots gives 333 ms
            // to grow from minScale to maxScale.
            this.duration = this@DotProgressBar.duration / dotCount
            // One reversed repeat makes each dot grow and then shrink back to minScale.
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
        }
    }

    fun startDots() {
        dotAnimator?.start()
    }

    fun stopDots() {
        dotAnimator?.cancel()
    }

    private var resumeOnAttach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only if the dots were running at detach time and the view is still visible; the
        // flag is then reset so a later attach does not restart on its own.
        if (resumeOnAttach && visibility == View.VISIBLE) {
            startDots()
        }
        resumeOnAttach = false
    }

    override fun onDetachedFromWindow() {
        // Remembers whether the loop was running before cancelling it, so onAttachedToWindow can
        // resume it.
        resumeOnAttach = dotAnimator?.isStarted == true
        stopDots()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        // Runs before super.setVisibility, so hiding the view stops the loop and showing it starts
        // the loop again.
        if (visibility == View.VISIBLE) {
            startDots()
        } else {
            stopDots()
        }

        super.setVisibility(visibility)
    }

    companion object {
        // Converts a dp value to pixels using the screen density
        fun toPx(dp: Float, context: Context): Int =
            (dp * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    }
}
