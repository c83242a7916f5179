package trackingstatus

/** How an order travels (shippingType) and how fast (deliveryType). */
enum class DeliveryType(val code: String) {
    STORE_DISPATCH("STORE_DISPATCH"),
    STANDAR("STANDARD")
}
