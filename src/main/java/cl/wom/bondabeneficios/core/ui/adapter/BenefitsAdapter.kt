/*
 * Shows at most six benefit cards in a RecyclerView. Positions before the sixth show a benefit's
 * title, description and image, with a button that passes the benefit id to redirectToCoupon. The
 * sixth position shows a header with a menu button that calls redirectToCategory.
 * actualizarBeneficios replaces the whole list and redraws every row.
 */
package cl.wom.bondabeneficios.core.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding13
import app.domain.model.NewBeneficioDomainModel
import com.bumptech.glide.Glide

class BenefitsAdapter(
    private val context: Context,
    private val redirectToCoupon: (Int) -> Unit,
    private val redirectToCategory: () -> Unit,
) : RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>() {

    private var listadoBeneficios = listOf<NewBeneficioDomainModel>()

    fun actualizarBeneficios(listadoBeneficios: List<NewBeneficioDomainModel>) {
        this.listadoBeneficios = listadoBeneficios
        // No diff is computed, so every visible row is rebound.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Caps the count at six: a list of 3 gives 3 rows and a list of 10 gives 6, so items after
        // index 5 are never bound.
        return if (listadoBeneficios.size < 6) {
            listadoBeneficios.size
        } else {
            6
        }
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(listadoBeneficios[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding =
            CardItemBinding13.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitViewHolder(binding)
    }

    inner class BenefitViewHolder(
        private val binding: CardItemBinding13
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(beneficio: NewBeneficioDomainModel, position: Int) {

            // Positions 0 to 4 show their benefit. Position 5 hides the content and shows the
            // header, so the benefit at that index is not displayed.
            if (position < 5) {
                binding.content.visibility = View.VISIBLE
                binding.header.visibility = View.GONE

                binding.subtitleText.text = beneficio.title
                binding.titleText
                    .text = beneficio.description

                Glide.with(context)
                    .load(beneficio.image.main.original.url)
                    .into(binding.image)

                binding.button
                    .setOnClickListener {
                        redirectToCoupon.invoke(beneficio.id)
                    }
            } else {
                binding.content
                    .visibility = View.GONE
                binding.header
                    .visibility = View.VISIBLE
                val g = binding.menuButton
                g.visibility = View.VISIBLE

                g.setOnClickListener {
                    redirectToCategory.invoke()
                }
            }
        }
    }
}
