/*
 * Wraps the repository's number check in a LoadState flow: Loading first, then one Success per
 * value, and a retryable error if anything upstream throws.
 */
package app.verification.data

import app.checkout3.CheckoutRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import service.ServiceInvoker
import state.ErrorType
import state.LoadState

/** The number validation of the new-line sale over the checkout back end. */
class ServiceInvokerImpl(private val repository: CheckoutRepository) : ServiceInvoker {
    override fun request(token: String, number: String): Flow<LoadState> =
        flow {
            emit(LoadState.Loading(null))
            // The request type is fixed to "NEW_LINE"; each value the repository emits becomes its
            // own Success.
            repository.validateNumber(token, number, "NEW_LINE").collect { dto ->
                emit(LoadState.Success(dto))
            }
        }.catch { cause ->
            emit(LoadState.ErrorState(errorType = ErrorType.Retryable, message = cause.message ?: "Error al validar"))
        }
}
