/*
 * Turns the card service's balance-detail stream into load states. It emits Loading first, then
 * one Success for each mapped response. Any upstream exception becomes a retryable error state
 * carrying the exception message, or a default text when there is none.
 */
package gallavex

import datasource.CardsService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import obvora.BalanceDetailMapper
import repository.HttpClient
import state.ErrorType as ErrorType2
import state.LoadState

class BalanceRepository constructor(private val dataSource: CardsService) : HttpClient {
    override fun loadBalanceDetails(
        token: String,
        withPlanesMasDetails: Boolean
    ): Flow<LoadState> {
        return flow {
            emit(LoadState.Loading(null))
            dataSource.getBalanceDetail(
                token = token,
                withPlanesMasDetails = withPlanesMasDetails
            ).collect {
                // Each collected response goes through BalanceDetailMapper's toBalanceDetail
                // extension, which with brings into scope.
                emit(LoadState.Success(with(BalanceDetailMapper) { it.toBalanceDetail() }))
            }
        }.catch {
            emit(
                LoadState.ErrorState(
                    ErrorType2.Retryable,
                    null,
                    it.message ?: "GallaVex error occurred!"
                )
            )
        }
    }
}
