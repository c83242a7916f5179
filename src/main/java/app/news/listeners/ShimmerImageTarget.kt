/*
 * Glide target for promo bitmaps that puts the loaded bitmap into the card's ImageView. After 1830
 * ms on the main thread it hides the shimmer and its container and shows the content container,
 * the same steps ShimmerHideRunnable performs. Clearing the load leaves all views as they are.
 */
package app.news.listeners

import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.bumptech.glide.request.target.CustomTarget

class ShimmerImageTarget(
    private val image: ImageView,
    private val shimmer: ShimmerFrameLayout,
    private val contenedorNews: ConstraintLayout,
    private val shimmerContainer: ConstraintLayout
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        image.setImageBitmap(resource)
        Handler(Looper.getMainLooper()).postDelayed({
            hideShimmer(shimmer, contenedorNews, shimmerContainer)
        }, 1830)
    }
    override fun onLoadCleared(placeholder: Drawable?) {}
    companion object {
        /**
         * Lives in the companion object, so the delayed lambda needs only the three views passed
         * in and not the target instance.
         */
        private fun hideShimmer(
            shimmer: ShimmerFrameLayout,
            contenedorNews: ConstraintLayout,
            shimmerContainer: ConstraintLayout
        ) {
            shimmer.visibility = View.GONE
            contenedorNews.visibility = View.VISIBLE
            shimmerContainer.visibility = View.GONE
            shimmer.stopShimmer()
        }
    }
}
