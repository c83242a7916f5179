/*
 * Turns the checkout data source's authentication stream into campaign load states. It emits
 * Loading first, then one Success for each value the source emits. If the source or the mapping
 * throws, the catch operator emits a single Retryable ErrorState and the flow ends.
 */
package campaign

import app.checkout3.CheckoutRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mapper.CampaignMapper
import app.campaign.AvailableCampaigns
import campaign.repository.CampaignRepository
import state.ErrorType
import state.LoadState

class AvailableCampaignRepository(
    private val dataSource: CheckoutRepository
) : CampaignRepository {
    override fun fetchAvailableCampaigns(token: String): Flow<LoadState> {
        return flow {
            emit(LoadState.Loading(null) as LoadState)
            // Each value is mapped on its own. A null value still produces Success, carrying code
            // "204" and an empty campaign list in place of mapped data, so collectors always
            // receive a Success after Loading unless an exception occurs.
            dataSource.authenticate(token).collect { campaignDTO ->
                val campaigns = campaignDTO?.let {
                    CampaignMapper.map(campaignDTO)
                } ?: AvailableCampaigns(
                    code = "204", // default time expiration when no campaign data is available
                    campaigns = emptyList()
                )
                emit(value = LoadState.Success(campaigns))
            }
        }.catch { cause ->
            emit(
                LoadState.ErrorState(
                    errorType = ErrorType.Retryable,
                    null,
                    message = cause.message ?: "AvailableCampaign error occurred!"
                )
            )
        }
    }
}
