/*
 * Defers applying one region name to the dialog; run suspends its coroutine rather than blocking a
 * thread.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui

import kotlinx.coroutines.delay

private class DelayedRegionSelection(
        private val dialog: SelectAddressDialog,
        private val regionName: String
) {

    suspend fun run() {

        // Waits briefly before applying the region
        delay(300)

        dialog.applyRegion(regionName)

    }

}
