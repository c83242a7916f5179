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
        return Purchase(
            cartId = poq.cartId,
            price = campaign.price ?: 0,
            offerCode = campaign.offerCode ?: "",
            campaignCode = campaign.campaignCode,
            contactId = campaign.contactId ?: 0,
            deliveryInformation = DeliveryInfo(
                shippingMethod = state.shippingMethod ?: "",
                date = state.date ?: "",
                address = fullAddress,
                region = state.region.toString(),
                regionName = state.regionName,
                commune = state.commune,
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
            planInfo = PlanInfo(
                campaignName = campaign.campaignName,
                billingCycleCount = campaign.billingCycleCount,
                freePriceAmountBonus = campaign.offerPrice,
                price = campaign.price
            ),
            receiverInfo = ReceiverInfo(
                thirdPickup = state.thirdPickup == true,
                receiverName = state.receiverName,
                receiverRut = state.receiverRut,
                receiverCellphone = state.receiverCellphone
            )
        )
    }
}
