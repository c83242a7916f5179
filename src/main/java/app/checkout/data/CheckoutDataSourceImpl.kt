/*
 * Wraps the remote shipping-methods call in a flow of load states: Loading first, then one Success
 * for each value the remote flow emits, mapped to shipping methods. Any exception thrown upstream,
 * including one from building the request, ends the flow with a single ErrorState whose message is
 * "code | text", where code is 0 for failures that are not HTTP errors.
 */
package app.checkout.data

import repository.CheckoutRepository
import app.checkout3.CheckoutRepository as CheckoutRemoteDataSource
import state.ErrorType
import state.LoadState
import app.checkout.model.OrderParams
import checkout.mapper.toCheckoutRequest
import checkout.mapper.toShippingMethods
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class CheckoutDataSourceImpl(private val dataSource: CheckoutRemoteDataSource): CheckoutRepository {

    override fun getShippingMethods(
        token: String,
        orderParams: OrderParams
    ): Flow<LoadState> {
        return flow {
            emit(LoadState.Loading())
            val request = orderParams.toCheckoutRequest()
            dataSource.getShippingMethods(token, request).collect { data ->
                emit(LoadState.Success(data.toShippingMethods()))
            }
        }.catch { e ->
            val code = (e as? HttpException)?.code() ?: 0
            val msg = e.message ?: "Shipping methods error occurred!"
            // Only HTTP 412 counts as a client error; every other code, including 0, is marked
            // retryable.
            val errorType = if (code == 412) ErrorType.ClientError else ErrorType.Retryable
            emit(LoadState.ErrorState(errorType, null, message = "$code | $msg"))
        }
    }
}
