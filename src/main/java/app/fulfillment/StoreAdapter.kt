/*
 * Shows a list of StoreInfo rows and passes the id of a tapped, unselected store to the supplied
 * callback. Selection is read from each item, not held here, so the caller marks the chosen store
 * and submits a new list, which StoreDiffCallback compares to rebind changed rows.
 */
package app.fulfillment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreItemBinding
import app.checkout.StoreInfo

class StoreAdapter(
    private val onStoreSelected: (String) -> Unit
) : ListAdapter<StoreInfo, StoreAdapter.StoreViewHolder>(
    StoreDiffCallback()
) {
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreViewHolder {
        val binding = StoreItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = getItem(position)
        holder.bind(store)
    }
    
    inner class StoreViewHolder(
        private val binding: StoreItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(store: StoreInfo) {
            binding.nameText.text = store.storeName
            binding.addressText.text = store.storeAddress
            binding.hoursText.text = store.openHours
            binding.root.isSelected = store.isSelected
            binding.checkBox.isChecked = store.isSelected
            // Hours show only on the selected row; GONE must be set for the others too, because a
            // recycled holder keeps the previous row's visibility.
            binding.hoursText.visibility = if (store.isSelected) View.VISIBLE else View.GONE
            
            binding.root.setOnClickListener {
                // Tapping the store that is already selected does nothing, so the callback sees
                // only changes of selection.
                if (!store.isSelected) {
                    onStoreSelected(store.storeId)
                }
            }
        }
    }
}
