/*
 * Builds a single Purchase model from three sources: the customer data, the current checkout
 * selections and the chosen campaign. The address and the optional store and apartment details
 * come in as parameters. Missing campaign price, offer code and contact id become 0, "" and 0.
 * Missing shipping method and date become "". Leaving storeId null marks the purchase as a home
 * delivery, because toCartRequest checks for a blank storeId.
 */
package purchase2

import Y6.PoqDomainModel
import app.campaign.Campaign as Campaign2
import app.checkout.CheckoutState
import app.checkout.model2.ClientInfo
import app.checkout.model2.DeliveryInfo
import app.checkout.model2.PlanInfo
import app.checkout.model2.Purchase
import app.checkout.model2.ReceiverInfo

object PurchaseBuilder {

    fun buildPurchase(
        poq: PoqDomainModel,
        state: CheckoutState,
        campaign: Campaign2,
        fullAddress: String,
        apartmentNumber: String? = null,
        reference: String? = null,
        storeId: String? = null,
        storeName: String? = null
    ): Purchase {
        // The top-level price falls back to 0, but planInformation.normalPrice receives
        // campaign.price as-is, so it can still be null.
        return Purchase(
            cartId = poq.cartId,
            price = campaign.price ?: 0,
            offerCode = campaign.offerCode ?: "",
            campaignCode = campaign.campaignCode,
            contactId = campaign.contactId ?: 0,
            deliveryInformation = DeliveryInfo(
                shippingMethod = state.selectedMethodType ?: "",
                date = state.selectedFullDate ?: "",
                address = fullAddress,
                region = state.regionCode.toString(),
                regionName = state.regionLabel,
                commune = state.comuneLabel,
                reference = reference,
                apartmentNumber = apartmentNumber,
                storeId = storeId,
                storeName = storeName
            ),
            clientInformation = ClientInfo(
                name = poq.firstName,
                lastname = poq.lastName,
                rut = poq.rut,
                email = poq.contactEmail
            ),
            planInformation = PlanInfo(
                name = campaign.campaignName,
                billingCycleCount = campaign.billingCycleCount,
                offerPrice = campaign.offerPrice,
                normalPrice = campaign.price
            ),
            receiverInfo = ReceiverInfo(
                thirdPickup = state.isThirdParty == true,
                receiverName = state.receiverName,
                receiverRut = state.receiverRut,
                receiverCellphone = state.receiverPhone
            )
        )
    }
}
