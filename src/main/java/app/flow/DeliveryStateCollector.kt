package app.flow

import kotlinx.coroutines.flow.FlowCollector
import state.LoadState

/** Hands each state of the delivery tab's shipping methods to the tab. */
class DeliveryStateCollector(private val fragment: DeliveryAddressFragment) : FlowCollector<LoadState?> {
    override suspend fun emit(value: LoadState?) {
        fragment.showShippingState(value)
    }
}
