package app.checkout

/**
 * The shipping choice of a checkout form: the method and date picked, and whether the form is
 * complete.
 */
interface ShippingState {
    val isValid: Boolean
    val selectedMethodType: String?
    val selectedFullDate: String?
}
