package app.verification.usecase

import kotlinx.coroutines.flow.Flow
import state.LoadState

/** Checks that a phone number is a line of the company, as the new-line sale asks before going on. */
interface VerificationUseCase {
    fun execute(token: String, number: String): Flow<LoadState>
}
