package app.brands

/**
 * Process-wide store state shared by the store screens: the client's display name with its
 * separator, and whether the change-plan header has been set up.
 */
class GlobalAdapter private constructor() {
    var nombreSeparador: String? = null
    var headerReady = false
        private set

    fun setupHeader() {
        headerReady = true
    }

    companion object {
        private val instance = GlobalAdapter()

        @JvmStatic
        fun getInstance(): GlobalAdapter = instance
    }
}
