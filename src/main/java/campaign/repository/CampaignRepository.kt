package campaign.repository

import kotlinx.coroutines.flow.Flow
import state.LoadState

/** The cross-selling campaigns a customer can take, as load states. */
interface CampaignRepository {
    fun fetchAvailableCampaigns(token: String): Flow<LoadState>
}
