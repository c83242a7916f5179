/*
 * submitPoq takes a token, SKU, email and campaign code and returns a Flow of LoadState.
 */
package crosssellusecase

import kotlinx.coroutines.flow.Flow
import state.LoadState

interface PoqUseCase {
    fun submitPoq(token: String, sku: String, email: String, campaignCode: String): Flow<LoadState>
}
