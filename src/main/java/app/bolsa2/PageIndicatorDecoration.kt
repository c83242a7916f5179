/*
 * Draws one horizontal segment per adapter item beneath a horizontally scrolling RecyclerView. It
 * highlights the first visible page and grows the next page's segment as the user scrolls.
 * getItemOffsets reserves a bottom band on every item, and onDraw draws into it, first all
 * segments in the inactive color and then the active ones over them. Both drawing passes share one
 * Paint and set its color first. The list must have an adapter and a LinearLayoutManager.
 */
package app.bolsa2

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources4.StringIds

class PageIndicatorDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Passed to ContextCompat.getColor as a color resource id.
     */
    private val activeColor = StringIds.activeIndicatorColor
    private val bottomSpacing = (24 * density).toInt()
    private val inactiveColor = StringIds.inactiveIndicatorColor
    private val dotLength = 48 * density
    private val dotGap = 8 * density
    private val strokeWidth = 4 * density
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val paint: Paint = Paint().apply {
        this.strokeCap = Paint.Cap.ROUND
        this.strokeWidth = this@PageIndicatorDecoration.strokeWidth
        this.style = Paint.Style.STROKE
        this.isAntiAlias = true
    }

    private fun drawActiveDots(
        canvas: Canvas,
        leftMost: Float,
        lineY: Float,
        activePosition: Int,
        sliderFraction: Float,
        itemCount: Int
    ) {
        paint.color = ContextCompat.getColor(context, activeColor)
        val dotPlusGap = dotLength + dotGap
        // A fraction of exactly 0 means the page is fully aligned, so only its segment is
        // highlighted.
        val activeShown = sliderFraction == 0f

        if (activeShown) {
            var dotLeft = leftMost + (dotPlusGap * activePosition)
            val dotRight = dotLeft + dotLength
            canvas.drawLine(
                dotLeft,
                lineY,
                dotRight,
                lineY,
                paint
            ) // Only the active dot is visible.
        } else {
            // The next segment is only this fraction of a full one: with density 1 and a fraction
            // of 0.5 it spans 24 px.
            val dotWidth = dotLength * sliderFraction

            // Draw the active dot.
            var dotLeft = leftMost + (dotPlusGap * activePosition)
            var dotRight = dotLeft + dotLength
            canvas.drawLine(dotLeft, lineY, dotRight, lineY, paint)

            // Draw the next page dot if there is one.
            if (activePosition < (itemCount - 1)) {
                dotLeft += dotPlusGap
                dotRight = dotLeft + dotWidth
                canvas.drawLine(dotLeft, lineY, dotRight, lineY, paint)
            }
        }
    }

    private fun drawInactiveDots(
        canvas: Canvas,
        leftMost: Float,
        lineY: Float,
        itemCount: Int
    ) {
        paint.color = ContextCompat.getColor(context, inactiveColor)
        val bothPlusGap = dotLength + dotGap
        var start = leftMost
        // Each segment starts dotLength + dotGap after the previous one, so with density 1 they
        // begin at leftMost, +56, +112 and so on.
        for (i in 0 until itemCount) {
            canvas.drawLine(start, lineY, start + dotLength, lineY, paint)
            start += bothPlusGap
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomSpacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val itemCount = parent.adapter!!.itemCount

        val widthOfExtraDots = (itemCount - 1).coerceAtLeast(0) * dotGap
        // With density 1, three items and a 400 px wide list, the extra width is 16 and widthDiff
        // is (48 + 16 - 400) / 2.5 = -134.4. The first segment therefore starts 134.4 px from the
        // left.
        val widthDiff = (dotLength * 1 + widthOfExtraDots - parent.width) / 2.5f
        val leftMost = -widthDiff
        val lineY = parent.height.toFloat() - (bottomSpacing / 2f)
        drawInactiveDots(
            canvas = c,
            leftMost = leftMost,
            lineY = lineY,
            itemCount = itemCount
        )
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        // With no visible item, e.g. an empty list, only the inactive segments appear.
        if (activePosition == RecyclerView.NO_POSITION) return
        val currentView = layoutManager.findViewByPosition(activePosition)
        val left = currentView?.left ?: 0
        val width = currentView?.width ?: 0
        // The page's left edge divided by its width; for left -200 and width 400 this is -0.5,
        // which the accelerate-decelerate curve maps to 0.5.
        val offsetFactor = left.toFloat() / width.toFloat()
        drawActiveDots(
            canvas = c,
            leftMost = leftMost,
            lineY = lineY,
            activePosition = activePosition,
            sliderFraction = interpolator.getInterpolation(offsetFactor),
            itemCount = itemCount
        )
    }

    companion object Companion {
        /**
         * Read once from the system display metrics rather than the view's context, and shared by
         * every instance.
         */
        val density: Float = Resources.getSystem().getDisplayMetrics().density
    }
}
