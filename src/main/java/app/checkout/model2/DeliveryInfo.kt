/*
 * Holds the chosen shipping method, date and address, with optional store and address extras.
 */
package app.checkout.model2

data class DeliveryInfo(
    val shippingMethod: String,
    val date: String,
    val address: String,
    val region: String,
    val regionName: String,
    val commune: String,
    val reference: String?,
    val apartmentNumber: String?,
    val storeId: String?,
    val storeName: String?
)
