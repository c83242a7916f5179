package app.verification.data

import app.verification.usecase.VerificationUseCase
import kotlinx.coroutines.flow.Flow
import service.ServiceInvoker
import state.LoadState

/** Hands the number to the service invoker; its flow carries the loading, result and error states. */
class VerificationUseCaseImpl(private val invoker: ServiceInvoker) : VerificationUseCase {
    override fun execute(token: String, number: String): Flow<LoadState> = invoker.request(token, number)
}
