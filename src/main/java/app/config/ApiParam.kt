package app.config

/** Fixed request parameters of the order-tracking service (infoState). */
enum class ApiParam(val value: String) {
    /** How many of the customer's most recent orders the tracking service returns. */
    RECORDQUANTITY("10")
}
