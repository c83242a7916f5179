/*
 * Shows shopping history records in a RecyclerView, one inflated row per holder. Each row's three
 * text fields are filled from one record, and both dates are run through
 * OfferDateUtils.formatIsoDate.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SplitPanelBinding
import app.resources4.ViewIds
import cl.wom.transformacion.model.fenvoza.ShoppingHistory
import offers.OfferDateUtils

class HistoryAdapter(private val items: kotlin.collections.List<ShoppingHistory?>?) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    override fun getItemCount(): Int {
        // A null list is shown as zero rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // A null entry is skipped, so a recycled holder keeps the text from whatever item it
        // showed before.
        items?.get(position)?.let { item ->
            holder.bindHistory(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(ViewIds.item_shopping_history, parent, false)
        return HistoryViewHolder(view)
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: SplitPanelBinding = SplitPanelBinding.bind(view)

        fun bindHistory(history: ShoppingHistory) {
            binding.subtitleText.text = history.productDescription
            // A null payment or expiry date becomes an empty string before it is formatted.
            binding.footerText.text = OfferDateUtils.formatIsoDate(history.datePay.orEmpty())
            binding.titleText.text = OfferDateUtils.formatIsoDate(history.expDate.orEmpty())
        }
    }
}
