package state

/**
 * State of a remote load as the view models and screens observe it.
 */
sealed class LoadState {
    data class Loading(val data: Any? = null) : LoadState()

    data class Success<T>(val value: T) : LoadState()

    data class ErrorState(
        val errorType: ErrorType,
        val data: Any? = null,
        val message: String? = null,
    ) : LoadState() {
        /** Set once a screen has shown this error. */
        var handled = false
            private set

        fun markHandled() {
            handled = true
        }
    }
}
