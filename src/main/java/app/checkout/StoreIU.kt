/*
 * Describes one store with its hours and an isSelected flag.
 */
package app.checkout

data class StoreIU(
    val storeId: String,
    val storeName: String,
    val storeAddress: String,
    val openHours: String,
    val isSelected: Boolean
)
