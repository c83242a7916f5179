package app.buttons.state

/**
 * What [cl.wom.components.buttons.iconbutton.IconButton] shows; a null text falls back to the
 * button's default label.
 */
data class ActionButtonState(
    val text: String? = null,
    val colorRes: Int = android.R.color.black,
    val startIconRes: Int? = null,
    val endIconRes: Int? = null,
    val visible: Boolean = true,
    val action: () -> Unit,
)
