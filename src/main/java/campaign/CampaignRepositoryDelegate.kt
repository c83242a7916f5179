package campaign

import kotlinx.coroutines.flow.Flow
import campaign.repository.CampaignRepository
import state.LoadState
import usecase.CampaignUseCase

/**
 * Use case that forwards the campaign request to the CampaignRepository.
 */
class CampaignRepositoryDelegate(
    private val repository: CampaignRepository
) : CampaignUseCase {
    /**
     * Returns the repository's flow unchanged, so the loading, success and error states all come
     * straight from it.
     */
    override fun fetchAvailableCampaigns(token: String): Flow<LoadState> {
        return repository.fetchAvailableCampaigns(token)
    }

}
