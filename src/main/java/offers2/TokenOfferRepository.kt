package offers2

import flowapi.ValueCollector
import flowapi.ValueFlow
import app.model.balance.BalanceDetail
import repository.HttpClient
import state.LoadState

class TokenOfferRepository(private val repository: HttpClient) : BalanceDetailUseCase {
    override fun fetch(
        token: String,
        isConvertida: Boolean
    ): ValueFlow<LoadState<BalanceDetail>> {
        val upstream = repository.fetchBalance(token, isConvertida)
        // Quita de promotionalData los elementos sin nombre en cada estado Success
        return object : ValueFlow<LoadState<BalanceDetail>> {
            override suspend fun collect(collector: ValueCollector<LoadState<BalanceDetail>>) {
                upstream.collect(object : ValueCollector<LoadState<BalanceDetail>> {
                    override suspend fun emit(value: LoadState<BalanceDetail>) {
                        // Only Success is rewritten, with other fields kept by copy. Loading and
                        // error states pass through unchanged and in order. For example, three
                        // promotions with one null name emit two.
                        val mappedState = when (value) {
                            is LoadState.Success -> LoadState.Success(
                                value.value.copy(
                                    promotionalData = value.value.promotionalData
                                        .filter { it.name != null }
                                )
                            )

                            is LoadState.Loading -> value
                            is LoadState.ErrorState -> value
                        }
                        collector.emit(mappedState)
                    }
                })
            }
        }
    }
}
