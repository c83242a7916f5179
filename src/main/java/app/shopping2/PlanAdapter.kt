/*
 * Adapts a fixed list of plan details to a RecyclerView: each created holder is reused across
 * positions, and binding just copies the item at the current position into it.
 */
package app.shopping2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextBinding
import cl.wom.transformacion.model.belrotix.DetailPlan

/**
 * Rows of a plan's features: each shows the feature's icon and its text.
 */
class PlanAdapter(private val detailList: List<DetailPlan>, private val context: Context) :
    RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    class PlanViewHolder(private val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DetailPlan) {
            // item.icon is passed as a drawable resource id.
            binding.imageView.setImageResource(item.icon)
            binding.textView.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        val binding = IconTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        holder.bind(detailList[position])
    }

    override fun getItemCount(): Int = detailList.size
}
