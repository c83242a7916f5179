package app.checkout

/**
 * What a purchase is built from, for delivery and pickup alike: the receiver, the region and
 * commune, and the method and date chosen.
 */
interface CheckoutState {
    val receiverName: String
    val receiverRut: String
    val receiverPhone: String
    val isThirdParty: Boolean?
    val regionCode: Int
    val regionLabel: String
    val comuneLabel: String
    val selectedMethodType: String?
    val selectedFullDate: String?
}
