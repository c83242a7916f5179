/*
 * Wraps the remote pickup-stores call in a flow of load states: Loading, then a Success for each
 * emitted value, mapped with toStoreList. Any exception upstream ends the flow with one ErrorState
 * whose message is "code | text", where code is 0 when the failure is not an HTTP error.
 */
package app.checkout.data

import app.checkout.repository.StoresRepository
import app.checkout3.CheckoutRepository as CheckoutRemoteDataSource
import state.ErrorType
import state.LoadState
import app.checkout.model.PickupStoresParams
import checkout.mapper.toStoreList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class StoresDataSourceImpl(private val dataSource: CheckoutRemoteDataSource): StoresRepository {

    override fun getStores(token: String, params: PickupStoresParams): Flow<LoadState> {
        return flow {
            emit(LoadState.Loading())
            dataSource.getStores(token = token, params = params).collect { data ->
                emit(LoadState.Success(data.toStoreList()))
            }
        }.catch { e ->
            val code = (e as? HttpException)?.code() ?: 0
            val msg = e.message ?: "Pickup Stores Error"
            // Here only 404 marks a client error; any other code is retryable.
            val errorType = if (code == 404) ErrorType.ClientError else ErrorType.Retryable
            emit(LoadState.ErrorState(errorType, null, message = "$code | $msg"))
        }
    }
}
