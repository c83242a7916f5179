package subscription

import androidx.recyclerview.widget.DiffUtil
import cl.wom.storesection.fenvoza.features.subscription.domain.model.SubscriptionHistoryItem

/**
 * Diff of SubscriptionHistoryAdapter's entries: one entry is one action (its type on its date) on
 * one offer.
 */
object SubscriptionHistoryDiffCallback : DiffUtil.ItemCallback<SubscriptionHistoryItem>() {
    override fun areItemsTheSame(oldItem: SubscriptionHistoryItem, newItem: SubscriptionHistoryItem) =
        oldItem.offerCode == newItem.offerCode && oldItem.date == newItem.date && oldItem.actionType == newItem.actionType

    override fun areContentsTheSame(oldItem: SubscriptionHistoryItem, newItem: SubscriptionHistoryItem) =
        oldItem == newItem
}
