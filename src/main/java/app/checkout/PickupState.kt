/*
 * Holds a pickup receiver and chosen store beside the region, method and date fields shared with
 * DeliveryState.
 */
package app.checkout

/**
 * Only storeId is nullable among the store fields; nothing here ties storeName or storeAddress to
 * it.
 */
data class PickupState(
    override val isValid: Boolean = false,
    override val receiverName: String = "",
    override val receiverRut: String = "",
    override val receiverPhone: String = "",
    override val isThirdParty: Boolean? = null,
    val storeId: String? = null,
    val storeAddress: String = "",
    val storeName: String = "",
    override val regionCode: Int = 0,
    override val regionLabel: String = "",
    override val comuneLabel: String = "",
    override val selectedMethodType: String? = null,
    override val selectedFullDate: String? = null
) : ShippingState, CheckoutState
