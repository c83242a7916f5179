/*
 * Wraps a balance detail in a success load state and passes it to the given callback when run in a
 * coroutine.
 */
package cl.wom.core.viewmodel

import app.model.balance.BalanceDetail
import state.LoadState
import kotlinx.coroutines.CoroutineScope

internal class EmitSuccessStateLambdaB (
    val onState: (LoadState) -> Unit,
    val balance: BalanceDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke( scope: CoroutineScope) {
        onState(LoadState.Success(balance))
    }
}
