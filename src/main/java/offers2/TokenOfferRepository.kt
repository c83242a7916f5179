/*
 * Wraps the HttpClient balance-detail flow so that every Success emission carries a BalanceDetail
 * whose promotionalData keeps only entries with a non-null name. Loading and ErrorState values
 * pass through unchanged. The upstream flow is collected only when the returned flow is collected,
 * and each value is forwarded in the order it arrives.
 */
package offers2

import kotlinx.coroutines.flow.Flow as ValueFlow
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import app.model.balance.BalanceDetail
import repository.HttpClient
import state.LoadState

class TokenOfferRepository(private val repository: HttpClient) : BalanceDetailUseCase {
    override fun fetch(
        token: String,
        isConvertida: Boolean
    ): ValueFlow<LoadState> {
        val upstream = repository.loadBalanceDetails(token, isConvertida)
        // Quita de promotionalData los elementos sin nombre en cada estado Success
        return object : ValueFlow<LoadState> {
            override suspend fun collect(collector: ValueCollector<in LoadState>) {
                upstream.collect(object : ValueCollector<LoadState> {
                    override suspend fun emit(value: LoadState) {
                        // The cast assumes every Success wraps a BalanceDetail; any other payload
                        // throws ClassCastException during collection.
                        val mappedState = when (value) {
                            is LoadState.Success<*> -> LoadState.Success(
                                (value.value as BalanceDetail).copy(
                                    promotionalData = value.value.promotionalData
                                        .filter { it.name != null }
                                )
                            )

                            is LoadState.Loading -> value
                            is LoadState.ErrorState -> value
                        }
                        // A Success whose entries all have null names is still emitted, with an
                        // empty promotionalData list.
                        collector.emit(mappedState)
                    }
                })
            }
        }
    }
}
