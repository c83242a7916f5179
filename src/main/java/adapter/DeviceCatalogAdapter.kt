package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardViewBinding
import app.detail.CatalogItem
import items.DeviceItems

/**
 * The catalogue's device list. It shows the devices a page at a time: loadMore adds the next
 * page while any remain, and updateItems replaces the list (a brand filter or a sort) and starts
 * again from the first page.
 */
class DeviceCatalogAdapter(
    deviceItems: DeviceItems,
    private val listener: DeviceViewHolder.OnDeviceClickListener,
    private val profile: Int
) : RecyclerView.Adapter<DeviceViewHolder>() {

    private var items: List<CatalogItem> = deviceItems.items
    private var shown = minOf(PAGE_SIZE, items.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(
            CardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            profile,
            listener
        )

    override fun getItemCount(): Int = shown

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun updateItems(newItems: List<CatalogItem>) {
        items = newItems
        shown = minOf(PAGE_SIZE, items.size)
        notifyDataSetChanged()
    }

    fun loadMore() {
        if (shown >= items.size) return
        val start = shown
        shown = minOf(shown + PAGE_SIZE, items.size)
        notifyItemRangeInserted(start, shown - start)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
