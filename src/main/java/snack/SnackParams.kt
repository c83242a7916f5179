package snack

/** What a message snack shows: the text, its kind and icon, and whether it stays until closed. */
data class SnackParams(
    val message: String,
    val type: SnackType,
    val iconRes: Int,
    val persistent: Boolean
)
