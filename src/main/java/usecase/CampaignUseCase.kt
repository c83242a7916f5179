/*
 * Streams the load states of the campaigns available for a token.
 */
package usecase

import kotlinx.coroutines.flow.Flow
import state.LoadState

interface CampaignUseCase {
    fun fetchAvailableCampaigns(token: String): Flow<LoadState>
}
