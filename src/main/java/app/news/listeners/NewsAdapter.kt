/*
 * Shows promotion segments as image cards with a button, loading each image asynchronously and
 * then hiding the fragment's shimmer placeholders. bindItem records the segment on the holder,
 * then loads the image with Coil and an SVG decoder or with Glide, depending on the image address.
 * Load callbacks only update a holder whose boundItem is still the same segment object, so late
 * results never overwrite a recycled row. The list is fixed at construction, and setListener must
 * be called before any button is tapped.
 */
package app.news.listeners

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.inbox.fragment.InboxFragment
import app.resources4.DrawableIds
import app.resources4.LayoutRes
import app.resources4.ResourceIds
import app.utils.ViewUtils
import cl.wom.transformacion.model.firebase.promociones.SegmentoPromocion
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.Target
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class NewsAdapter(val fragment: InboxFragment, private val items: List<SegmentoPromocion>, private val context: Context) : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>(){

    private lateinit var listener: PromotionSegmentListener

    fun setListener(listenerNews: PromotionSegmentListener) {
        this.listener = listenerNews
    }

    inner class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(ResourceIds.seg_image)
        val button: Button = view.findViewById(ResourceIds.seg_button)
        /**
         * Identity of the segment last bound to this holder. The image callbacks compare it with
         * === to discard results meant for an earlier binding.
         */
        var boundItem: SegmentoPromocion? = null
    }

    /**
     * Posts a task to the main thread that, after 2000 ms, hides the news shimmer and its
     * container and stops the animation. Each call posts its own task, so several finished loads
     * schedule several hides.
     */
    fun hideShimmerDelayed(fragment: InboxFragment) {
        Handler(Looper.getMainLooper()).postDelayed({
            val skeletonImage = fragment.binding.shimmerViewNews
            ViewUtils.hide(skeletonImage)
            fragment.binding.shimmerViewNews.stopShimmer()

            val skeletonImageContainer = fragment.binding.shimmerViewNewsContainer
            ViewUtils.hide(skeletonImageContainer)
        }, 2000)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun loadSvgImage(promocion: SegmentoPromocion, holder: NewsViewHolder){
        // Builds a new ImageLoader with the SVG decoder registered on every call, and its request
        // scales the image to fit.
        val imageLoader = ImageLoader.Builder(context)
        val options = ComponentRegistry.Builder()
            .add(SvgDecoder(context))
            .build()
        imageLoader.componentRegistry(options)
        imageLoader.build()
            .enqueue(ImageRequest.Builder(context)
                .scale(Scale.FIT)
                .data(promocion.imagenAndroid)
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        if (holder.boundItem === promocion) {
                            holder.imageView.setImageDrawable(result)
                            holder.button.visibility = View.VISIBLE
                        }
                        // Runs even when the holder was rebound, so the shimmer hides once any
                        // load succeeds.
                        hideShimmerDelayed(fragment)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        // No es necesario implementarlo si no se necesita realizar nada cuando comienza la carga.
                    }

                    override fun onError(error: Drawable?) {
                        // No es necesario implementarlo si no se necesita realizar nada cuando falla la carga.
                    }
                })
                .build()
            )
    }

    private fun loadRasterImage(promocion: SegmentoPromocion, holder: NewsViewHolder){
        Glide.with(context)
            .asBitmap()
            .override(-1, -2)
            .load(promocion.imagenAndroid)
            .centerCrop()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .into(object: CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?){
                    // Results for a recycled holder are dropped. Otherwise the bitmap is shown
                    // center-cropped, and the button is shown only while the image view is
                    // visible.
                    if (holder.boundItem === promocion) {
                        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        holder.imageView.setImageBitmap(resource)
                        if (holder.imageView.visibility == View.VISIBLE) {
                            holder.button.visibility = View.VISIBLE
                        }
                    }
                    hideShimmerDelayed(fragment)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // No es necesario implementarlo si no se necesita realizar nada cuando se libera el objetivo.
                }
            })
    }

    fun bindItem(holder: NewsViewHolder, position: Int){
        val pos = position % items.size
        val item = items.get(pos)
        // Must be set before any load starts, because the callbacks check it to decide whether a
        // result still belongs to this row.
        holder.boundItem = item

        if(!item.imagenAndroid.isNullOrEmpty()){
            try{
                val promocion = item.imagenAndroid
                // Matches ".svg" anywhere in the string, so "promo.svg?v=2" goes to Coil and
                // "promo.png" goes to Glide.
                if(promocion.contains(".svg")){
                    loadSvgImage(item, holder)
                } else {
                    loadRasterImage(item, holder)
                }
            } catch (e: Exception) {
                hideShimmerDelayed(fragment)
                holder.imageView.setImageDrawable(context.getDrawable(DrawableIds.img_news_placeholder))
            }
            // The text and click handler are set whether or not the load started, and a click
            // passes this segment to the listener.
            holder.button.text = item.textoBoton
            holder.button.setOnClickListener {
                listener.onSegmentoSelected(item)
            }
        } else {
            // With no image address the row is cleared: no image, no text, the button gone and its
            // handler removed, so a recycled row shows nothing from an earlier segment.
            holder.imageView.setImageDrawable(null)
            holder.button.text = null
            holder.button.visibility = View.GONE
            holder.button.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_news, parent, false)
        return NewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        bindItem(holder,position)
    }
}
