/*
 * Groups a cart's price and codes with its delivery, client, plan and receiver details.
 */
package app.checkout.model2

data class Purchase(
    val cartId: String,
    val price: Int,
    val offerCode: String,
    val campaignCode: String,
    val contactId: Long,
    val deliveryInformation: DeliveryInfo,
    val clientInformation: ClientInfo,
    val planInformation: PlanInfo,
    val receiverInfo: ReceiverInfo,
)
