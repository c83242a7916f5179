package cl.wom.storesection.fenvoza.common.error.model

import java.io.Serializable

/**
 * Represents which of the two error states of the generic error UI is meant.
 */
enum class GenericErrorType : Serializable {
    /**
     * First error state.
     */
    FIRST,
    
    /**
     * Second error state.
     */
    SECOND
}
