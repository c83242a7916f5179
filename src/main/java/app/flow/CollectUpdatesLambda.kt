/*
 * Suspending block that collects the address view model's step event flow, handing each event to
 * an UpdatesCollector for the same fragment.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope

class CollectUpdatesLambda(private val fragment: DeliveryAddressFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeliveryAddressFragment.addressViewModelOf(fragment).getStepEventFlow().collect(UpdatesCollector(fragment))
    }

}
