package app.crosssell.repository

import kotlinx.coroutines.flow.Flow
import state.LoadState

/** Qualifies a customer for a new line (POQ) with the device, e-mail and campaign chosen. */
interface PoqRepository {
    fun submitPoq(token: String, sku: String, email: String, campaignCode: String): Flow<LoadState>
}
