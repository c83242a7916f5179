/*
 * Turns a POQ submission sent through the checkout data source into a flow of load states:
 * Loading, then one Success for each mapped response, or an error state built from the thrown
 * exception. HTTP 403 and 422 become client errors. Any other failure, including ones that are not
 * HTTP errors, is retryable.
 */
package app.crosssell.remote

import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto.POQResponseDTO
import app.checkout3.CheckoutRepository
import app.crosssell.repository.PoqRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import state.ErrorType
import state.LoadState
import app.poq.mapper.toPoqResponse
import retrofit2.HttpException

class PoqRepositoryImpl(
    private val dataSource: CheckoutRepository,
) : PoqRepository {
    override fun submitPoq(
        token: String,
        sku: String,
        email: String,
        campaignCode: String,
    ): Flow<LoadState> =
        flow {
            emit(LoadState.Loading(null))

            dataSource.submitPoq(token, sku, email, campaignCode).collect { dto: POQResponseDTO ->
                emit(LoadState.Success(dto.toPoqResponse()))
            }
        }.catch { cause: Throwable ->
            val code = (cause as? HttpException)?.code() ?: 0
            // An exception that is not an HTTP error gets code 0, so a timeout yields a message
            // like "0 | timeout" and is treated as retryable.
            val message = cause.message ?: "POQ Verification error occurred!"
            emit(
                LoadState.ErrorState(
                    // 403 and 422 map to a client error, every other code to a retryable one
                    errorType = if (code == 422 || code == 403) ErrorType.ClientError else ErrorType.Retryable,
                    null,
                    message = "$code | $message",
                ),
            )
        }
}
