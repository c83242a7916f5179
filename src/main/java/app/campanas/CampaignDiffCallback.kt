/*
 * Tells DiffUtil how two campaign lists differ so CampaignsAdapter can send targeted change events
 * instead of redrawing everything. A campaign keeps its identity while its name and price stay the
 * same. Its content counts as unchanged only when the whole object is equal.
 */
package app.campanas

import androidx.recyclerview.widget.DiffUtil
import app.campaign.Campaign as Campaign2

class CampaignDiffCallback(
    private val oldList: List<Campaign2>,
    private val newList: List<Campaign2>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame already matched, and uses ==
     * (equals) on the whole object.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val oldCampaign = oldList[oldItemPosition]
        val newCampaign = newList[newItemPosition]
        return oldCampaign == newCampaign
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val oldCampaign = oldList[oldItemPosition]
        val newCampaign = newList[newItemPosition]
        // Identity needs both fields to match, so a price change counts as a removal plus an
        // insertion rather than an update in place.
        return oldCampaign.campaignName == newCampaign.campaignName &&
                oldCampaign.price == newCampaign.price
    }
}
