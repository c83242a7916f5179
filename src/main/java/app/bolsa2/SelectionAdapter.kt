package app.bolsa2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ResourceIds
import app.resources4.ViewIds

/**
 * SelectionAdapter is a RecyclerView adapter for managing selectable items such as page indicators.
 *
 * @param itemCount The total number of items in the adapter.
 * @param animationDuration The duration of the animation for item selection.
 */
class SelectionAdapter(private val itemCount: Int, private val animationDuration: Long) :
    RecyclerView.Adapter<SelectionAdapter.ItemViewHolder>() {

    /**
     * Current selected position in the adapter.
     */
    var selectedPosition = 0
        set(selectedPosition) {
            // Both the previous and the new position are refreshed so that the old indicator
            // collapses and the new one animates. Setting the same value rebinds that one item
            // twice.
            val previousPosition = field
            field = selectedPosition
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }

    /**
     * ItemViewHolder holds the view for each item in the adapter.
     *
     * @param view The view for a single item.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val indicatorView: View = view.findViewById(ResourceIds.indicator)

        /**
         * Binds the item view to the adapter and manages the selected state animation.
         *
         * @param position The position of the item within the adapter.
         */
        fun bind(position: Int) {
            // Scale restarts from 0 with the pivot at the left edge, so the bar grows from left to
            // right over animationDuration on every rebind.
            if (position == this@SelectionAdapter.selectedPosition) {
                indicatorView.scaleX = 0f
                indicatorView.pivotX = 0f
                indicatorView.animate().scaleX(1f).setDuration(this@SelectionAdapter.animationDuration)
                    .start()
            } else {
                // Cancelling first stops a running animation on a recycled view from scaling an
                // unselected indicator back up.
                indicatorView.animate().cancel()
                indicatorView.scaleX = 0f
            }
        }
    }

    /**
     * Called when RecyclerView needs a new ViewHolder to represent an item.
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View for an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(ViewIds.itemIndicator, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // The count is fixed at construction, and items carry no data beyond whether they are
        // selected.
        return itemCount
    }
}
