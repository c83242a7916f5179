package app.flow

import kotlinx.coroutines.flow.FlowCollector

class UpdatesCollector(private val fragment: DeliveryAddressFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-numeric value throws here; fractions truncate, so 1.7 counts as 1.
        emitInt((value as Number).toInt())
    }

    private fun emitInt(anInt: Int) {
        // Every value other than 1 (the pickup step, which cleared the delivery state) is ignored.
        if(anInt == 1){
            // Only the reset is set explicitly; the other flags keep their defaults
            fragment.updateViewState(isReset = true)
        }
    }


}
