package cl.wom.storesection.fenvoza.common.error.model

/**
 * Enum representing the types of load errors.
 */
enum class LoadErrorType {
    /**
     * Indicates that no error has occurred.
     */
    NONE,

    /**
     * Indicates the first type of error.
     */
    FIRST_ERROR,

    /**
     * Indicates the second type of error.
     */
    SECOND_ERROR
}
