/*
 * Shows one indicator per carousel item, and only the indicator at selectedPosition fills from
 * left to right. Setting selectedPosition redraws the old and new positions. Each bind either
 * restarts the fill animation or cancels it and empties the bar. The animation length is
 * secondsToNextItem, passed to setDuration unchanged.
 */
package cl.wom.bondabeneficios.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ResourceIds
import app.resources4.ViewIds

class CarouselIndicatorAdapter(
    private val itemsCount: Int,
    private val secondsToNextItem: Long
) :
    RecyclerView.Adapter<CarouselIndicatorAdapter.IndicatorViewHolder>() {

    // Redraws both the previously selected and the newly selected indicator
    var selectedPosition = 0
        set(value) {
            // The old value is kept so both items are redrawn. Setting the same value redraws that
            // one item twice, which restarts its fill.
            val prev = field
            field = value
            notifyItemChanged(prev)
            notifyItemChanged(field)
        }

    override fun getItemCount(): Int = itemsCount

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(ViewIds.itemCarouselIndicator, parent, false)
        return IndicatorViewHolder(view)
    }

    inner class IndicatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fillView: View = view.findViewById(ResourceIds.fillView)

        fun bind(position: Int) {
            if (position == selectedPosition) {
                fillView.apply {
                    // Starting from zero width makes the fill start empty every time the item is
                    // bound.
                    fillView.scaleX = 0f
                    fillView.pivotX = 0f // debe estar fijo a la izquierda
                    fillView.animate().scaleX(1f).setDuration(secondsToNextItem).start()
                }
            } else {
                // Cancelling first stops a running fill from growing again after a deselected bar
                // is set back to empty.
                fillView.animate().cancel()
                fillView.scaleX = 0f
            }
        }
    }
}
