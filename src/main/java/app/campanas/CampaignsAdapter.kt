/*
 * Lists mobile plan campaigns in a RecyclerView, one card per Campaign2. Each card shows pricing,
 * a "Contratar"-style action button, and a collapsible list of feature rows. updateCampaigns swaps
 * in a new list through CampaignDiffCallback, so only changed rows rebind. Every bind runs four
 * steps in a fixed order: pricing, click handler, toggle reset, then feature rows. Each step sets
 * both the visible and hidden states, because recycled holders keep whatever state the previous
 * campaign left behind.
 */
package app.campanas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding
import app.binding.ItemCampaignBinding
import app.campaign.Campaign as Campaign2
import formatters.ContentTextFormatter
import app.resources4.DrawableIds
import app.text.format.formatCurrency

// ===== Adapter principal =====

class CampaignsAdapter(
    campaignsList: List<Campaign2>,
    private val onPlanClick: (Campaign2) -> Unit,
) : RecyclerView.Adapter<CampaignsAdapter.CampaignViewHolder>() {

    /**
     * Starts as the constructor list. Only updateCampaigns replaces it.
     */
    private var campaigns: List<Campaign2> = campaignsList

    override fun getItemCount(): Int = campaigns.size

    /**
     * The diff runs synchronously on the calling thread against the current list.
     */
    fun updateCampaigns(newCampaignsList: List<Campaign2>) {
        val diffCallback = CampaignDiffCallback(campaigns, newCampaignsList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list must be replaced before dispatching: dispatchUpdatesTo triggers rebinds, and
        // those read campaigns[position], so the new data has to be in place already.
        campaigns = newCampaignsList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(
        holder: CampaignViewHolder,
        position: Int,
    ) {
        holder.bind(campaigns[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CampaignViewHolder {
        val binding = ItemCampaignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CampaignViewHolder(binding)
    }

    inner class CampaignViewHolder(private val binding: ItemCampaignBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun bindPricing(campaign: Campaign2) {
            binding.footerTextFour.text = "Descuento por ${campaign.billingCycleCount} meses"
            binding.footerTextTwo.text = campaign.campaignName

            // A missing price is shown as 0. A missing offerPrice falls back to the normal price,
            // so with price 20000 and no offer, both texts show 20000.
            val normalPrice = campaign.price ?: 0

            val discountedPrice = campaign.offerPrice ?: normalPrice

            binding.footerTextThree.text = "${formatCurrency(discountedPrice)}"
            binding.footerTextOne.text =
                "Por ${campaign.billingCycleCount} meses, luego ${formatCurrency(normalPrice)}"

            val socialFeature = campaign.socialNetworkFeature ?: ""
            // A null social feature becomes "", so the avatar is hidden whenever that feature is
            // null or blank.
            binding.avatarImage.visibility = if (socialFeature.isBlank()) View.GONE else View.VISIBLE
        }

        private fun bindPlanClick(campaign: Campaign2) {
            // The listener is replaced on every bind, so a recycled card reports the campaign it
            // currently shows.
            binding.actionButton.setOnClickListener {
                onPlanClick(campaign)
            }
        }

        private fun setupDetailsToggle() {
            // Each bind collapses the details, so a recycled card that was expanded does not show
            // up open for another campaign.
            binding.llCsDetailsContainer.visibility = View.GONE

            binding.buttonRow.setOnClickListener {
                // The toggle reads the current visibility at click time rather than keeping a
                // flag. An expanded card collapses, its badge turns back to 0°, and its text
                // resets to "ver lo que incluye".
                val isCurrentlyVisible = binding.llCsDetailsContainer.visibility == View.VISIBLE

                binding.llCsDetailsContainer.visibility = if (isCurrentlyVisible) View.GONE else View.VISIBLE

                binding.badgeImage.rotation = if (isCurrentlyVisible) 0f else 180f
                binding.badgeText.text = if (isCurrentlyVisible) "ver lo que incluye" else "ocultar información"
            }
        }

        private fun bindDetails(campaign: Campaign2) {
            fun setupDetailRow(
                item: IconLabelBinding,
                text: String,
                iconRes: Int,
            ) {
                // A blank or missing feature hides its row. Otherwise the text goes through
                // ContentTextFormatter.formatHtmlText into ivCsTxt, and the row's icon is set.
                if (text.isBlank()) {
                    item.root.visibility = View.GONE
                } else {
                    item.root.visibility = View.VISIBLE
                    ContentTextFormatter.formatHtmlText(item.ivCsTxt, text)
                    item.icon.setImageResource(iconRes)
                }
            }

            // Pairs each feature row with its text and icon, with null features turned into "" so
            // they hide. Music apps and social network share the icApps icon.
            val details =
                listOf(
                    Triple(binding.bodyItem, campaign.dataServiceFeature ?: "", DrawableIds.icDataService),
                    Triple(binding.itemOne, campaign.voiceFeature ?: "", DrawableIds.icVoice),
                    Triple(binding.itemFour, campaign.smsFeature ?: "", DrawableIds.icSms),
                    Triple(binding.itemTwo, campaign.musicAppsFeature ?: "", DrawableIds.icApps),
                    Triple(binding.headerItem, campaign.socialNetworkFeature ?: "", DrawableIds.icApps),
                    Triple(binding.itemThree, campaign.roamingServiceFeature ?: "", DrawableIds.icRoaming),
                )

            for ((item, text, icon) in details) {
                setupDetailRow(item, text, icon)
            }
        }

        fun bind(campaign: Campaign2) {
            bindPricing(campaign)
            bindPlanClick(campaign)
            setupDetailsToggle()
            bindDetails(campaign)
        }
    }
}
