package app.news.listeners

import A9.b_2
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import z9.c_2

/**
 * Shows the bitmap at once, but keeps the shimmer up for a further 1830 ms before revealing
 * contenedorNews.
 */
class ShimmerImageTarget(
    private val image: ImageView,
    private val shimmer: ShimmerFrameLayout,
    private val contenedorNews: ConstraintLayout,
    private val shimmerContainer: ConstraintLayout
) : c_2<Bitmap>() {

    override fun c(resource: Bitmap, transition: b_2<in Bitmap>?) {
        image.setImageBitmap(resource)
        // The delayed hide is scheduled only when shimmer.b() is true; otherwise every view keeps
        // its current visibility.
        if (shimmer.b()) {
            Handler(Looper.getMainLooper()).postDelayed({
                hideShimmer(shimmer, contenedorNews, shimmerContainer)
            }, 1830)
        }
    }
    override fun j(placeholder: Drawable?) {}
    companion object {
        private fun hideShimmer(
            shimmer: ShimmerFrameLayout,
            contenedorNews: ConstraintLayout,
            shimmerContainer: ConstraintLayout
        ) {
            // Same steps as ShimmerHideRunnable.run; change both together.
            shimmer.visibility = View.GONE
            contenedorNews.visibility = View.VISIBLE
            shimmerContainer.visibility = View.GONE
            shimmer.e()
        }
    }
}
