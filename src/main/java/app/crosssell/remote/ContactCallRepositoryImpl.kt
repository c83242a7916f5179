/*
 * Turns the checkout data source's contact-call request into a flow of load states. It emits
 * Loading first, then one Success for each mapped response, or a single retryable error.
 */
package app.crosssell.remote

import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.domain.model.ContactCallRequest
import app.checkout3.CheckoutRepository
import app.crosssell.repository.ContactCallRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import state.ErrorType
import state.LoadState
import app.poq.mapper.toContactCall

class ContactCallRepositoryImpl(
    private val dataSource: CheckoutRepository,
) : ContactCallRepository {
    override fun sendContactCall(
        token: String,
        request: ContactCallRequest,
    ): Flow<LoadState> =
        flow {
            // Loading goes out before the request starts, so collectors see progress even when the
            // call fails.
            emit(LoadState.Loading(null))
            // The catch below also traps exceptions thrown while mapping a response, and uses a
            // fallback message when the exception has none.
            dataSource.sendContactCall(token, request).collect { dto ->
                emit(LoadState.Success(dto.toContactCall()))
            }
        }.catch { cause ->
            emit(
                LoadState.ErrorState(
                    errorType = ErrorType.Retryable,
                    message = cause.message ?: "Error al contactar",
                ),
            )
        }
}
