/*
 * Shows benefit items in a horizontal RecyclerView carousel, two items per page. The constructor
 * pairs the list into rows with chunked(2), and each adapter position binds one pair into a
 * DualRowBinding. onBindViewHolder first sets the outer margins for the first and last rows, then
 * hands the pair to BeneficioViewHolder.bind. A click on a card sends the item's id back through
 * onBeneficioClicked.
 */
package app.beneficios

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualRowBinding
import cl.wom.transformacion.appwommobile.inicio.model.CarruselBeneficiosItem
import com.bumptech.glide.Glide

// ===== Adapter =====

class BeneficiosCarouselAdapter(
    private val beneficiosHome: List<CarruselBeneficiosItem>,
    private val onBeneficioClicked: (Int) -> Unit
) : RecyclerView.Adapter<BeneficiosCarouselAdapter.BeneficioViewHolder>() {

    /**
     * Pairs items in order, so 5 items give [[0,1],[2,3],[4]]. Position n of the adapter reads
     * entry n of this list.
     */
    private val beneficiosPorFila: List<List<CarruselBeneficiosItem>> = beneficiosHome.chunked(2)

    // Two items per row, plus one row for a leftover odd item
    private val rowCount: Int =
        if (beneficiosHome.size % 2 != 0) beneficiosHome.size / 2 + 1 else beneficiosHome.size / 2

    /**
     * Equals the number of pairs: 5 items give 5/2+1 = 3 rows, and 4 items give 2.
     */
    override fun getItemCount(): Int = rowCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficioViewHolder {
        val binding = DualRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BeneficioViewHolder(binding)
    }

    /**
     * Converts dp to pixels for the current screen density and truncates the result. At density
     * 2.0, 16dp gives 32px.
     */
    private fun dp(value: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    override fun onBindViewHolder(holder: BeneficioViewHolder, position: Int) {
        val context = holder.itemView.context
        val beneficiosFila = beneficiosPorFila[position]

        val marginDp16 = dp(16f, context)
        val marginDp40 = dp(40f, context)

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, 0, 0, 0)
            holder.itemView.layoutParams = this
        }

        // Only the first row gets a left inset, so the carousel starts 16dp from the edge.
        if (position == 0) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(marginDp16, 0, 0, 0)
                holder.itemView.layoutParams = this
            }
        }

        // When the item count is odd, the last row holds a single item and gets a wider 40dp right
        // margin. setMargins replaces all four sides, so this overrides any margin set just above.
        if (position == itemCount - 1 && beneficiosHome.size % 2 != 0) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, marginDp40, 0)
                holder.itemView.layoutParams = this
            }
        }

        // When the count is even, the last row holds a full pair and gets the same 16dp inset as
        // the start.
        if (position == itemCount - 1 && beneficiosHome.size % 2 == 0) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, marginDp16, 0)
                holder.itemView.layoutParams = this
            }
        }

        holder.bind(beneficiosFila)
    }

    inner class BeneficioViewHolder(private val binding: DualRowBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each row holds one or two items: rowTwo always shows the first, and rowOne shows the
         * second.
         */
        fun bind(beneficios: List<CarruselBeneficiosItem>) {
            val context = binding.root.context

            binding.rowTwo.apply {
                card.setOnClickListener {
                    // A null id is reported to the callback as 0.
                    onBeneficioClicked(beneficios[0].id ?: 0)
                }
                dateText.text = beneficios[0].nombre
                nameText.text = beneficios[0].bajada

                Glide.with(context).load(beneficios[0].logo).circleCrop().into(avatar)
            }

            // A single-item row has no second element to read, so the else branch handles that
            // case.
            if (beneficios.size > 1) {
                binding.rowOne.apply {
                    root.visibility = View.VISIBLE
                    card.setOnClickListener {
                        onBeneficioClicked(beneficios[1].id ?: 0)
                    }
                    dateText.text = beneficios[1].nombre
                    nameText.text = beneficios[1].bajada
                    Glide.with(context).load(beneficios[1].logo).circleCrop().into(avatar)
                }
            } else {
                // rowOne is made INVISIBLE rather than GONE, so it keeps its space and the last
                // page keeps the same height as a full pair. It is filled with the first item's
                // data, and its click listener points at the first item too.
                binding.rowOne.apply {
                    root.visibility = View.INVISIBLE
                    card.setOnClickListener {
                        onBeneficioClicked(beneficios[0].id ?: 0)
                    }
                    dateText.text = beneficios[0].nombre
                    nameText.text = beneficios[0].bajada
                    Glide.with(context).load(beneficios[0].logo).circleCrop().into(avatar)
                }
            }
        }
    }
}
