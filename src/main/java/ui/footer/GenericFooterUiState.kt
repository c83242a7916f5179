/*
 * Holds the continue label, enabled flags and click callbacks for a footer whose back button is
 * optional.
 */
package ui.footer

data class GenericFooterUiState(
    val continueText: String,
    val isContinueEnabled: Boolean = false,
    val onContinueClick: () -> Unit,
    val showBackButton: Boolean = true,
    val backText: String?=null,
    val onBackClick: (() -> Unit)? = null
)
