/*
 * Shows PromotionalItem entries as counter cards, each displaying the item's name and renewal
 * date. updatePromotions replaces the list and, instead of a full refresh, reports only the
 * positions removed, inserted or changed. RecyclerView can then update just those rows.
 */
package app.balance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CounterCardBinding
import app.model.balance.PromotionalItem

class PromotionAdapter(private var promotions: List<PromotionalItem>, private val context : Context) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    /**
     * Holds only the most recently inflated binding; each holder keeps its own, and rows are bound
     * through the holder.
     */
    private lateinit var binding : CounterCardBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        binding = CounterCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return PromotionViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder : PromotionViewHolder, position: Int) {
        viewHolder.bindItem(promotions[position])
    }



    override fun getItemCount(): Int {
        return promotions.size
    }

    fun updatePromotions(newPromos: List<PromotionalItem>) {
        val oldPromos = promotions
        val oldSize = promotions.size
        val newSize = newPromos.size
        this.promotions = newPromos
        // Each removal hits index newSize because the rows after it shift up; shrinking from 5 to
        // 3 items removes position 2 twice.
        if (newSize < oldSize) for (i in 0 until oldSize - newSize) {
            notifyItemRemoved(newSize)
        }
        // New rows are appended after the old ones, so growing from 2 to 4 items reports inserts
        // at positions 2 and 3.
        if (newSize > oldSize) for (i in 0 until newSize - oldSize) {
            notifyItemInserted(oldSize + i)
        }
        // Only positions present in both lists are compared with equals, and only unequal ones are
        // reported as changed.
        for (i in 0 until oldSize.coerceAtMost(newSize)) if (oldPromos[i] != newPromos[i]) {
            notifyItemChanged(i)
        }
    }

    class PromotionViewHolder(private val binding : CounterCardBinding ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: PromotionalItem) {
            binding.titleText.text = item.name
            binding.subtitleText.text = item.renewalDate
        }
    }
}
