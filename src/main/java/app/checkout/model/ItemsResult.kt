package app.checkout.model

/**
 * The pick-up stores of one stores load, in the order the back end lists them.
 */
data class ItemsResult(
    val items: List<Store>
)
