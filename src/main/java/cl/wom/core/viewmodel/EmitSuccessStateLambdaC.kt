/*
 * Delivers a balance detail to the state callback as a success load state when invoked from a
 * coroutine.
 */
package cl.wom.core.viewmodel

import app.model.balance.BalanceDetail
import state.LoadState
import kotlinx.coroutines.CoroutineScope

internal class EmitSuccessStateLambdaC (
    val onState: (LoadState) -> Unit,
    val balance: BalanceDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke( scope: CoroutineScope) {
        onState(LoadState.Success(balance))
    }
}
