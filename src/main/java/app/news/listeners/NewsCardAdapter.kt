/*
 * Shows a fixed list of MiniNew items as shimmer cards in a RecyclerView, one card per item. Each
 * bind starts the placeholder shimmer. Only while the fragment is present and attached does it
 * also load the image through Glide, wire the click that opens the item's link, and set the card's
 * side margins through applyMargins. A NewsImageListener ends the shimmer once the image load
 * finishes. With a null or detached fragment the card keeps shimmering and gets no image, click or
 * margins.
 */
package app.news.listeners

import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerCardBinding
import app.cynerix.MiniNew

class NewsCardAdapter(
    private val listadoNews: List<MiniNew>,
    private val fragment: Fragment?
) : RecyclerView.Adapter<NewsCardAdapter.NewsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = ShimmerCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(listadoNews[position])
    }

    override fun getItemCount(): Int = listadoNews.size

    inner class NewsViewHolder(private var binding: ShimmerCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(newsMini: MiniNew) {
            binding.shimmer.startShimmer()
            binding.shimmer.visibility = View.VISIBLE

            if (fragment != null && fragment.context != null) {
                // The image value is appended straight after "https:", so it has to carry
                // everything that follows the scheme.
                com.bumptech.glide.Glide.with(fragment)
                    .load("https:"+ newsMini.image)
                    .listener(NewsImageListener(binding))
                    .into(binding.image)

                binding.image.setOnClickListener {
                    try {
                        // Spaces are stripped before parsing. If no app handles ACTION_VIEW,
                        // startActivity throws ActivityNotFoundException, which the catch below
                        // absorbs.
                        val callToActionUrl = newsMini.callToActionUrl.replace(" ", "")
                        val url: Uri = Uri.parse(callToActionUrl)
                        val i: Intent = Intent(Intent.ACTION_VIEW, url)
                        fragment.startActivity(i)
                    } catch (e: Exception) {
                        // Links that cannot be opened are ignored
                    }
                }
                applyMargins(binding.cvNewsDestacadasContainer, position)
            }
        }
    }

    /**
     * Reached only from bind inside its fragment and context check, which the !! and
     * requireContext below rely on.
     */
    private fun applyMargins(card: CardView, position: Int) {
        val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams

        fragment!!.let {
            val resources = it.requireContext().resources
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

            // position comes from the holder's own ViewHolder.position in bind. The dp values are
            // truncated to pixels, so at density 1.5 the values 16, 6 and 3 dp give 24, 9 and 4
            // px. The first card gets 16 left and 3 right, the last 6 left and 16 right, and the
            // others 6 and 3, so neighbours sit 9 dp apart. A single card takes the first branch
            // only.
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
}
