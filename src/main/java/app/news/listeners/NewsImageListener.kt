/*
 * Glide listener for a news card that stops and hides the card's shimmer placeholder when the
 * image load ends either way, and shows the header only when the load succeeds.
 */
package app.news.listeners

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.ShimmerCardBinding
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class NewsImageListener(private val binding: ShimmerCardBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        binding.shimmer.stopShimmer()
        binding.shimmer.visibility = View.GONE
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.shimmer.stopShimmer()
        binding.shimmer.visibility = View.GONE
        binding.header.visibility = View.VISIBLE
        // Returning false lets Glide go on to hand the image or error drawable to its target as
        // usual.
        return false
    }

}
