package cl.wom.storesection.fenvoza.common.error.model

import resources.R

/**
 * Data model containing the resource IDs needed to display the generic error view,
 * with a first and a second error state.
 *
 * @property firstErrorIcon Resource ID for the first error state icon
 * @property firstErrorTitle Resource ID for the first error state title text
 * @property firstErrorBody Resource ID for the first error state description text
 * @property retryButtonTextResId Resource ID for retry button text
 * @property secondErrorIcon Resource ID for the second error state icon
 * @property secondErrorTitle Resource ID for the second error state title text
 * @property secondErrorBody Resource ID for the second error state description text
 * @property goHomeButtonTextResId Resource ID for home navigation button text
 */
data class GenericErrorUIModel(
    // First error state
    val firstErrorIcon: Int,
    val firstErrorTitle: Int,
    val firstErrorBody: Int,
    
    val retryButtonTextResId: Int = R.string.generic_error_retry,
    
    // Second error state
    val secondErrorIcon: Int,
    val secondErrorTitle: Int,
    val secondErrorBody: Int,
    
    val goHomeButtonTextResId: Int = R.string.generic_error_go_home
)
