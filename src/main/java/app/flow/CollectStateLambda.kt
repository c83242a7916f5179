/*
 * Suspending block that collects the delivery view model's state flow for its fragment, handing
 * each value to a DeliveryStateCollector.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope

class CollectStateLambda(
    private val fragment: DeliveryAddressFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeliveryAddressFragment.deliveryViewModelOf(fragment).state.collect(DeliveryStateCollector(fragment))
    }
}
