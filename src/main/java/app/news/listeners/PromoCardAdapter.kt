/*
 * Shows a fixed list of SegmentoPromocion items as shimmer cards in a RecyclerView, picking an
 * image loader per URL. bind starts the shimmer and, when the fragment is attached and
 * imagenAndroid is non-empty, passes the card's views to showPromoImage. That method sends URLs
 * containing .svg to Coil with an SVG decoder and everything else to Glide as a bitmap. Both paths
 * end in a target that sets the image and, 1830 ms later on the main thread, hides the shimmer and
 * shows the content container. Clicks go to NewsUtil.handlePromotionClick, and applyMargins spaces
 * the cards by position.
 */
package app.news.listeners

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Scale
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerLoadingBinding
import app.resources4.DrawableIds
import cl.wom.transformacion.model.firebase.promociones.SegmentoPromocion
import com.facebook.shimmer.ShimmerFrameLayout
import news.NewsUtil

class PromoCardAdapter(
    private val listadoNews: List<SegmentoPromocion>,
    private val fragment: Fragment?
) : RecyclerView.Adapter<PromoCardAdapter.PromoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val binding = ShimmerLoadingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PromoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.bind(listadoNews[position])
    }

    override fun getItemCount(): Int = listadoNews.size

    inner class PromoViewHolder(private var binding: ShimmerLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pormocionMini: SegmentoPromocion) {
            // The shimmer runs from here until a loader target hides it; with an empty image URL
            // or a detached fragment no target is created to hide it.
            binding.shimmerViewMini.startShimmer()
            binding.shimmerViewMini.visibility = View.VISIBLE
            if (fragment != null && fragment.context != null) {
                if (!pormocionMini.imagenAndroid.isNullOrEmpty()) {
                    showPromoImage(
                        view = binding.firstImage,
                        shimmer = binding.shimmerViewMini,
                        shimmercontainer = binding.shimmerViewContainerMini,
                        contenedor_news = binding.contenedorCyneRix,
                        url = pormocionMini.imagenAndroid,
                        fragment = fragment,
                        errorImageId = DrawableIds.errorImage,
                        context = fragment.context
                    )
                }
                binding.firstImage.setOnClickListener {
                    // The promotion and fragment are captured when bind runs, so a recycled holder
                    // gets a fresh listener for its new item.
                    NewsUtil.handlePromotionClick(pormocionMini, fragment)
                }
            }
            // position is the holder's own ViewHolder.position, compared in applyMargins with the
            // list size to tell edge cards apart.
            applyMargins(binding.cvNewsDestacadasContainer, position)
        }
    }

    private fun applyMargins(card: CardView, position: Int) {
        val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
        fragment?.context?.let {
            // Skipped when the fragment is null or detached.
            val resources = it.resources
            // The dp values are truncated to whole pixels; at density 2.0 the values 16, 6 and 3
            // dp become 32, 12 and 6 px.
            val initialMargin =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    resources.displayMetrics
                ).toInt()
            val betweenMargin =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    resources.displayMetrics
                ).toInt()
            val endMargin =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3f,
                    resources.displayMetrics
                ).toInt()

            // The first card gets 16 dp left and 3 dp right, the last 6 dp left and 16 dp right,
            // and the others 6 and 3, giving 9 dp between neighbours and 16 dp at both list edges.
            // A one-item list takes only the first branch.
            if (position == 0) {
                layoutParams.setMargins(initialMargin, 0, endMargin, 0)
            } else if (position == listadoNews.size - 1) {
                layoutParams.setMargins(betweenMargin, 0, initialMargin, 0)
            } else {
                layoutParams.setMargins(betweenMargin, 0, endMargin, 0)
            }
            card.layoutParams = layoutParams
            card.requestLayout()
        }
    }

    /**
     * Returns without loading when the fragment or view is null or the URL is null or empty. The
     * .svg test is a substring match, so a URL such as x.svg?v=2 also takes the Coil path.
     */
    fun showPromoImage(
        view: ImageView?,
        shimmer: ShimmerFrameLayout,
        shimmercontainer: ConstraintLayout,
        contenedor_news: ConstraintLayout,
        url: String?,
        fragment: Fragment?,
        @DrawableRes errorImageId: Int,
        context: Context?
    ) {
        if (fragment == null || url.isNullOrEmpty() || view == null) return
        if (url.contains(".svg")) {
            loadSvg(fragment,url,view,shimmer, contenedor_news, shimmercontainer)
        } else {
            loadImage(
                context = context,
                url = url,
                errorImageId = errorImageId,
                view = view,
                shimmer = shimmer,
                contenedorNews = contenedor_news,
                shimmerContainer = shimmercontainer
            )
        }
    }

    private fun loadImage(
        context: Context?,
        url: String,
        @DrawableRes errorImageId: Int,
        view: ImageView,
        shimmer: ShimmerFrameLayout,
        contenedorNews: ConstraintLayout,
        shimmerContainer: ConstraintLayout
    ) {
        // On the path from bind, context was checked non-null before this call.
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, and
        // ShimmerImageTarget receives the bitmap.
        Glide.with(context!!)
            .asBitmap()
            .override(-1, -2)
            .load(url)
            .error(errorImageId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(
                ShimmerImageTarget(
                    view,
                    shimmer,
                    contenedorNews,
                     shimmerContainer
                )
            )
    }

    private fun loadSvg(
        fragment: Fragment?,
        url: String,
        imageView: ImageView,
        shimmer: ShimmerFrameLayout,
        contenedorNews: ConstraintLayout,
        shimmerContainer: ConstraintLayout
    ) {
        // Each call builds its own ImageLoader with an SvgDecoder registered so the request can
        // decode SVG. Scale.FIT fits the picture inside the target size, and
        // ShimmerDrawableCallback receives the drawable.
        fragment!!.context!!.let {
            val imageRequest = ImageLoader
                .Builder(it)
                .componentRegistry(ComponentRegistry.Builder().apply { add(SvgDecoder(fragment.context!!)) }.build())
                .build()

            imageRequest.enqueue(
                ImageRequest
                    .Builder(fragment.context!!)
                    .scale(Scale.FIT)
                    .data(url)
                    .target(
                        ShimmerDrawableCallback(
                            image = imageView,
                            shimmer = shimmer,
                            contenedorNews = contenedorNews,
                            shimmerContainer = shimmerContainer
                        )
                    )
                    .build()
            )
        }
    }
}
