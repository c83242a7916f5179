/*
 * Reports a throwable to the state callback as a retryable error load state.
 */
package cl.wom.core.viewmodel

import state.ErrorType as ErrorType2
import state.LoadState
import kotlinx.coroutines.CoroutineScope

internal class EmitNetworkErrorLambda (
    val onState: (LoadState) -> Unit,
    val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The second argument stays null, and the message falls back to a fixed text when the
        // throwable has none.
        onState(
            LoadState.ErrorState(
                ErrorType2.Retryable,
                null,
                message = error.message ?: "Error de red"
            )
        )
    }
}
