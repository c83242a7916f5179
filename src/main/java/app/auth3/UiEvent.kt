package app.auth3

/**
 * Only ShowBooErrorDialog carries data: the error text to show.
 */
sealed class UiEvent {
    data object ShowDarkSideEvent: UiEvent()
    data class ShowBooErrorDialog(val error: String) : UiEvent()
    data object ShowSessionExpiredDialog : UiEvent()
}
