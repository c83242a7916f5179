package app.news.listeners

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.ShimmerCardBinding
import com.bumptech.glide.load.engine.GlideException
import h9.a_2
import y9.e_2
import z9.h_2

class NewsImageListener(private val binding: ShimmerCardBinding) : e_2<Drawable> {

    /**
     * On failure the shimmer is hidden, but the header keeps whatever visibility it had.
     */
    override fun a(e: GlideException?, model: Any?, target: h_2<Drawable>, isFirstResource: Boolean): Boolean {
        binding.shimmer.e()
        binding.shimmer.visibility = View.GONE
        return false
    }

    override fun b(resource: Drawable, model: Any, target: h_2<Drawable>?, dataSource: a_2, isFirstResource: Boolean): Boolean {
        binding.shimmer.e()
        binding.shimmer.visibility = View.GONE
        // The header appears only once an image has loaded.
        binding.header.visibility = View.VISIBLE
        return false
    }

}
