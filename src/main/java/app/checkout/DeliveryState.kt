/*
 * Holds a delivery receiver, region and street address as an immutable value; changes go through
 * the generated copy.
 */
package app.checkout

/**
 * Overridden fields come from ShippingState or CheckoutState; street, apartment and reference
 * belong only here.
 */
data class DeliveryState(
    override val isValid: Boolean = false,
    override val receiverName: String = "",
    override val receiverRut: String = "",
    override val receiverPhone: String = "",
    override val isThirdParty: Boolean? = null,
    override val regionCode: Int = 0,
    override val regionLabel: String = "",
    override val comuneLabel: String = "",
    val street: String = "",
    val apartment: String? = null,
    val reference: String? = null,
    override val selectedMethodType: String? = null,
    override val selectedFullDate: String? = null
) : ShippingState, CheckoutState
