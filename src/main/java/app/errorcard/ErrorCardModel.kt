package app.errorcard

/**
 * What [cl.wom.components.errors.GenericErrorCard] shows: icon, title, description, an optional
 * message, the primary button and, when [hasButtonSecondary], the secondary link.
 */
data class ErrorCardModel(
    val icon: Int,
    val title: String,
    val description: String,
    val buttonMessage: String? = null,
    val buttonText: String? = null,
    val hasButtonSecondary: Boolean = false,
    val onButtonSecondaryClick: (() -> Unit)? = null,
    val onButtonClick: (() -> Unit)? = null,
)
