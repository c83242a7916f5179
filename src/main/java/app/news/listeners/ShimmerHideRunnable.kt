/*
 * Switches a card from loading to content: hides the shimmer and its container, shows the content
 * container and stops the shimmer animation, when posted to the main thread.
 */
package app.news.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerHideRunnable(
    private val shimmer: ShimmerFrameLayout,
    private val contenedorNews: ConstraintLayout,
    private val shimmerContainer: ConstraintLayout
) : Runnable {
    override fun run() {
        shimmer.visibility = View.GONE
        contenedorNews.visibility = View.VISIBLE
        shimmerContainer.visibility = View.GONE
        shimmer.stopShimmer()
    }
}
