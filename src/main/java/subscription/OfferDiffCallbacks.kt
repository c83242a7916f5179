package subscription

import androidx.recyclerview.widget.DiffUtil
import cl.wom.storesection.fenvoza.features.subscription.domain.model.FaqItem
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ServiceOfferDetail

/** Diffing of the carrier-billing subscription lists: an offer is the same item by its offer code, a FAQ entry by its question, a feature by its text. */
object ServiceOfferDiffCallback : DiffUtil.ItemCallback<ServiceOfferDetail>() {
    override fun areItemsTheSame(oldItem: ServiceOfferDetail, newItem: ServiceOfferDetail) = oldItem.offerCode == newItem.offerCode
    override fun areContentsTheSame(oldItem: ServiceOfferDetail, newItem: ServiceOfferDetail) = oldItem == newItem
}

object FaqDiffCallback : DiffUtil.ItemCallback<FaqItem>() {
    override fun areItemsTheSame(oldItem: FaqItem, newItem: FaqItem) = oldItem.titulo == newItem.titulo
    override fun areContentsTheSame(oldItem: FaqItem, newItem: FaqItem) = oldItem == newItem
}

object FeaturesDiffCallback : DiffUtil.ItemCallback<CharSequence>() {
    override fun areItemsTheSame(oldItem: CharSequence, newItem: CharSequence) = oldItem.toString() == newItem.toString()
    override fun areContentsTheSame(oldItem: CharSequence, newItem: CharSequence) = oldItem.toString() == newItem.toString()
}
