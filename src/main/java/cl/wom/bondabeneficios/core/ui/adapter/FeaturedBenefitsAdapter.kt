/*
 * Binds every benefit in the list to a card with its title, description and main image, plus an
 * action button that passes the benefit id to redirectToCoupon. The isDestacado flag, fixed at
 * construction, picks one layout for all rows. It shows either the detail card alone or the second
 * card with the thumbnail loaded on the right. actualizarListado swaps the list and redraws every
 * row.
 */
package cl.wom.bondabeneficios.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFeaturedBenefitBinding
import app.domain.model.NewBeneficioDomainModel
import app.resources4.DrawableIds
import com.bumptech.glide.Glide

class FeaturedBenefitsAdapter(
    private val isDestacado: Boolean,
    private val redirectToCoupon: (Int) -> Unit,
) : RecyclerView.Adapter<FeaturedBenefitsAdapter.FeaturedBenefitViewHolder>() {

    private var listadoBeneficios: List<NewBeneficioDomainModel> = listOf()

    fun actualizarListado(newListado: List<NewBeneficioDomainModel>) {
        listadoBeneficios = newListado
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listadoBeneficios.size

    override fun onBindViewHolder(holder: FeaturedBenefitViewHolder, position: Int) {
        holder.bind(listadoBeneficios[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedBenefitViewHolder {
        val binding =
            ItemFeaturedBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeaturedBenefitViewHolder(binding)
    }

    inner class FeaturedBenefitViewHolder(
        private val binding: ItemFeaturedBenefitBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(beneficio: NewBeneficioDomainModel) {

            val context = binding.root.context
            binding.subtitleText.text = beneficio.title
            binding.footerText
                .text =
                beneficio.description

            // Glide shows the default benefit drawable until the image arrives, then center-crops
            // the image to fill the view.
            Glide.with(context)
                .load(beneficio.image.main.original.url)
                .placeholder(DrawableIds.defaultBenefitImage)
                .centerCrop()
                .into(binding.imageLeft)

            // Each branch sets the visibility of both cards, so a row never shows both. The
            // thumbnail is loaded only when the second card is visible.
            if (isDestacado) {
                binding.detailCard
                    .visibility = View.VISIBLE
                binding.secondCard
                    .visibility = View.GONE
            } else {
                binding.detailCard
                    .visibility = View.GONE
                binding.secondCard.visibility = View.VISIBLE
                Glide.with(context)
                    .load(beneficio.image.thumbnail.original.url)
                    .placeholder(DrawableIds.defaultBenefitImage)
                    .centerCrop()
                    .into(binding.imageRight)
            }

            // The listener is set again on each bind, so a recycled view reports the id of the
            // benefit now bound, not an earlier one.
            binding.actionButton.setOnClickListener {
                redirectToCoupon.invoke(beneficio.id)
            }
        }
    }
}
