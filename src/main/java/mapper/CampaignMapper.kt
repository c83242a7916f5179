/*
 * Converts the available-campaigns DTOs to domain objects field by field. The public map handles
 * the wrapper, and the private overload handles each campaign together with its offers. Names and
 * codes fall back to "" and lists to empty, while the other fields are copied as they are.
 */
package mapper

import app.campaign.AvailableCampaigns
import app.campaign.Campaign
import app.campaign.OfferDomain
import cl.wom.transformacion.appwommobile.tienda.belrotix.lineoffers.data.dto.AvailableCampaignDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.lineoffers.data.dto.CampaignDTO

/**
 * The available-campaigns answer as the cross-selling screens read it: absent texts become "",
 * absent lists empty; the prices come from the campaign's information block.
 */
object CampaignMapper {

    /**
     * An absent campaigns list gives an AvailableCampaigns with no campaigns rather than null.
     */
    fun map(dto: AvailableCampaignDTO): AvailableCampaigns =
        AvailableCampaigns(
            code = dto.code ?: "",
            campaigns = dto.campaigns.orEmpty().map { map(it) }
        )

    private fun map(dto: CampaignDTO): Campaign {
        // The information block is read once because every price and feature comes from it. When
        // it is absent, each of those fields is null and isForever is false.
        val info = dto.information
        return Campaign(
            offerName = dto.offerName ?: "",
            campaignName = dto.campaignName ?: "",
            referenceId = dto.referenceId ?: "",
            campaignCode = dto.campaignCode ?: "",
            price = info?.price,
            offerPrice = info?.offerPriceNumeric,
            contactId = dto.contactId,
            offerCode = dto.offerCode,
            discount = dto.discount,
            billingCycleCount = dto.billingCycleCount,
            dataServiceFeature = info?.dataServiceFeature,
            voiceFeature = info?.voiceFeature,
            socialNetworkFeature = info?.socialNetworkFeature,
            accumulateGBFeature = info?.accumulateGBFeature,
            roamingServiceFeature = info?.roamingServiceFeature,
            musicAppsFeature = info?.musicAppsFeature,
            smsFeature = info?.smsFeature,
            isForever = info?.forever == true,
            offers = dto.offer.orEmpty().map {
                // Only the name and ribbon text get defaults here; the ribbon flag and description
                // are copied as they are.
                OfferDomain(it.name ?: "", it.ribbonText ?: "", it.activeRibbon, it.description)
            }
        )
    }
}
