package app.catalog.color

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cl.wom.ecatalogsection.data.remote.model.Brands
import com.bumptech.glide.Glide
import databinding.ItemBrandBinding

/**
 * The catalogue's brand row. Each tap toggles that brand: a selected brand shows its light logo
 * and is reported with its name in selectedItems, a deselected one shows its dark logo and is
 * reported with an empty list.
 */
class BrandsAdapter(
    private val brands: List<Brands>,
    private val onBrandClick: (Brands, Int, ArrayList<String>) -> Unit
) : RecyclerView.Adapter<BrandsAdapter.BrandViewHolder>() {

    private val selected = mutableSetOf<Int>()

    class BrandViewHolder(val binding: ItemBrandBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder =
        BrandViewHolder(ItemBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = brands.size

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brand = brands[position]
        val isSelected = position in selected
        holder.binding.root.isSelected = isSelected
        Glide.with(holder.itemView.context)
            .load(if (isSelected) brand.logo_light else brand.logo_dark)
            .into(holder.binding.image)
        holder.binding.root.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val selectedItems = arrayListOf<String>()
            if (!selected.remove(pos)) {
                selected.add(pos)
                selectedItems.add(brands[pos].name)
            }
            notifyItemChanged(pos)
            onBrandClick(brands[pos], pos, selectedItems)
        }
    }
}
