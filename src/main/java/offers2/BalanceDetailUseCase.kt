package offers2

import kotlinx.coroutines.flow.Flow
import state.LoadState

/** Loads the balance detail of the line as a flow of load states. */
interface BalanceDetailUseCase {
    fun fetch(token: String, isConvertida: Boolean): Flow<LoadState>
}
