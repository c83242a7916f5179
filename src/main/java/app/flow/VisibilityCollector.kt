package app.flow

import sg.f_2

/**
 * Non-zero values do nothing; only 0 reaches updateUi.
 */
class VisibilityCollector(private val fragment: PickupEditFragment) : f_2<Int> {
    override suspend fun a(value: Int) {
        // A value of 0 switches the screen back to its home state
        if (value == 0) {
            fragment.updateUi(home = true)
        }
    }
}
