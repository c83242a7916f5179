/*
 * Holds store name, address, location, opening hours and id as non-null strings.
 */
package app.checkout.model

data class Store(
    val store: String,
    val storeAddress: String,
    val region: String,
    val ciudad: String,
    val comuna: String,
    val openingHours: String,
    val storeId: String
)
