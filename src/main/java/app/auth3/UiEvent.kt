package app.auth3

/**
 * Only ShowErrorDialog carries data: the error text to show.
 */
sealed class UiEvent {
    data object ShowDarkSideEvent: UiEvent()
    data class ShowErrorDialog(val error: String) : UiEvent()
    data object ShowSessionExpiredDialog : UiEvent()
}
