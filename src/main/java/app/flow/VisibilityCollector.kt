package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Non-zero values do nothing; only 0 reaches updateUi.
 */
class VisibilityCollector(private val fragment: PickupEditFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A value of 0 switches the screen back to its home state
        if (value == 0) {
            fragment.updateUi(isReset = true)
        }
    }
}
