package app.common

/**
 * State of a request handed to the screens through [ApiResponse].
 */
enum class ResultStatus {
    LOADING,
    SUCCESS,
    ERROR
}
