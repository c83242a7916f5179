package app.checkout

/**
 * One pick-up store row as the store list shows it; isSelected marks the chosen store.
 */
data class StoreInfo(
    val storeId: String,
    val storeName: String,
    val storeAddress: String,
    val openHours: String,
    val isSelected: Boolean
)
