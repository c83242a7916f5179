/*
 * Lays out bag categories (TipoBolsaTO) in a RecyclerView as compact cards. Each card shows the
 * category icon, gets a flash background when idCombo is "Bolsas Flash", and on click passes its
 * category to the CategoryListener. The list is empty until setCategories supplies one. The
 * margins of each card depend on how many categories there are.
 */
package app.bags

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryListener
import app.binding.ItemCompactBinding
import app.resources4.DrawableIds
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO
import cl.wom.transformacion.helpers.WomUtil

internal class CategoryAdapter(private val listener: CategoryListener, private val context: Context) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * This list is replaced whole by setCategories. getItemCount and updateItemMargins both read
     * it.
     */
    private var categories: List<TipoBolsaTO> = emptyList()

    companion object {
        private const val DEFAULT_MARGIN_LEFT = 50
        private const val DEFAULT_MARGIN_RIGHT = 50
        private const val GAP_DP = 5 // 5dp gap
        private const val TWO_COLUMNS = 2
        private const val THREE_COLUMNS = 3
        private const val FOUR_COLUMNS = 4
    }

    /**
     * It is an inner class so that bind can reach the adapter's context, listener and categories.
     */
    inner class CategoryViewHolder(private val binding: ItemCompactBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cat: TipoBolsaTO, position: Int) {
            updateItemMargins(position, binding)
            binding.iconImage.setImageResource(cat.iconoBolsa)
            if (cat.idCombo == "Bolsas Flash") {
                binding.contentRow.background = ResourcesCompat.getDrawable(context.resources, DrawableIds.bg_flash_bag, null)
            }
            binding.cardContent.setOnClickListener { listener.onValue(cat) }
        }
    }

    private fun updateItemMargins(position: Int, binding: ItemCompactBinding) {
        val totalItems = categories.size
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Margins change only when there are exactly 2, 3 or 4 categories. For any other count the
        // layout params stay as inflated. Even positions get a 50dp left margin and odd positions
        // a 50dp right margin, with 5dp on every other side. With 3 items, positions 0 and 2 get
        // the wide left margin and position 1 gets the wide right one.
        if (totalItems == TWO_COLUMNS || totalItems == THREE_COLUMNS || totalItems == FOUR_COLUMNS) {
            if (position % 2 == 0) {
                layoutParams.setMargins(WomUtil.dpToPx(DEFAULT_MARGIN_LEFT, context), WomUtil.dpToPx(GAP_DP, context),
                    WomUtil.dpToPx(GAP_DP, context), WomUtil.dpToPx(GAP_DP, context))
            } else {
                layoutParams.setMargins(WomUtil.dpToPx(GAP_DP, context), WomUtil.dpToPx(GAP_DP, context),
                    WomUtil.dpToPx(DEFAULT_MARGIN_RIGHT, context), WomUtil.dpToPx(GAP_DP, context))
            }
        }
    }

    override fun getItemCount(): Int = categories.size
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(categories[position], position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCompactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    /**
     * The whole list is swapped in, so every row is redrawn rather than animated piecewise.
     */
    fun setCategories(categories: List<TipoBolsaTO>) {
        this.categories = categories
        notifyDataSetChanged()
    }
}
