/*
 * Feeds a list of BundleUiModel entries into a RecyclerView, giving each row holder its own
 * ProgressItemBinding and filling it from the entry at that position. updateItems swaps the whole
 * list, after which every row is bound again.
 */
package app.balance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressItemBinding
import app.model.balance.BundleUiModel
import app.resources4.DrawableIds
import app.utils.hide
import app.utils.show

class ProgressAdapter(private var items: List<BundleUiModel>) : RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressAdapter.ProgressViewHolder {
        val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    fun updateItems(newItems: List<BundleUiModel>){
       this.items = newItems
        // Redraws every row, since no per-position change is worked out between the old and new
        // list.
        notifyDataSetChanged()
    }


    inner class ProgressViewHolder(private val binding : ProgressItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: BundleUiModel) {
            // The subtitle view gets the item's title, while the title view gets the end date.
            binding.subtitleText.text = item.title
            binding.titleText.text = item.endDate
            binding.valueText.text = item.gb
            // Unlimited is checked first, so an unlimited MINUTOS bundle still gets ic_unlimited;
            // only limited MINUTOS entries get ic_minutes, and every other entry gets ic_folder.
            val icon = if (item.isUnlimited) DrawableIds.ic_unlimited else if (item.type == "MINUTOS") DrawableIds.ic_minutes else DrawableIds.ic_folder
            binding.iconImage.setImageResource(icon)
            // Holders are recycled, so both branches are needed: a row that once showed a bar
            // keeps it unless it is hidden here, and percent is applied only when the bar is
            // shown.
            if (item.hasProgress && !item.isUnlimited) {
                binding.progressBar.show()
                binding.progressBar.progress = item.percent
            } else {
                binding.progressBar.hide()
            }
        }
    }
}
