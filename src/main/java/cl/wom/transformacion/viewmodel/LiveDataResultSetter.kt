/*
 * Serves as a callback that writes each LoadState it is given into a BalanceViewModel's stateFlow.
 */
package cl.wom.transformacion.viewmodel

import state.LoadState

class LiveDataResultSetter(private val viewModel: BalanceViewModel) : (LoadState) -> Unit {
    private fun postResult(result: LoadState) {
        viewModel.stateFlow.value = result
    }

    override fun invoke(result: LoadState) {
        postResult(result)
    }
}
