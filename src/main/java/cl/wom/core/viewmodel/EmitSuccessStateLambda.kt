/*
 * Wraps a balance detail in a success load state and hands it to the state callback when invoked
 * in a coroutine.
 */
package cl.wom.core.viewmodel

import app.model.balance.BalanceDetail
import state.LoadState
import kotlinx.coroutines.CoroutineScope

internal class EmitSuccessStateLambda(
    val onState: (LoadState) -> Unit,
    val balance: BalanceDetail
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onState(LoadState.Success(balance))
    }
}
