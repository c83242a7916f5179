/*
 * Coil target for promo SVG images that sets the decoded drawable on the card and then schedules
 * ShimmerHideRunnable; its start and error callbacks change nothing.
 */
package app.news.listeners

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import coil.target.Target

class ShimmerDrawableCallback(
    private val image: ImageView,
    private val shimmer: ShimmerFrameLayout,
    private val contenedorNews: ConstraintLayout,
    private val shimmerContainer: ConstraintLayout
) : Target {

    override fun onSuccess(result: Drawable) {
        image.setImageDrawable(result)
        // A Handler on the main looper runs the visibility changes on the UI thread, 1830 ms after
        // the image is set.
        Handler(Looper.getMainLooper()).postDelayed(
            ShimmerHideRunnable(shimmer, contenedorNews, shimmerContainer), 1830
        )
    }

    override fun onError(errorDrawable: Drawable?) {}

    override fun onStart(placeholder: Drawable?) {}

}
