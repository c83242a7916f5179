/*
 * Holds a back button's optional title, its visible and enabled flags, and its click callback.
 */
package app.menu

class BackButtonState(
    val title: String? = null,
    val visible: Boolean = true,
    val enabled: Boolean = true,
    val onClick: () -> Unit
)
