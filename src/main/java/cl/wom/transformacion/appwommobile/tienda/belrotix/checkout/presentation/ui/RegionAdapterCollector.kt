/*
 * Collects each emitted region list and rebuilds the dialog's second dropdown from the regions'
 * labels, replacing its adapter on every emission.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui

import android.widget.ArrayAdapter
import app.resources4.ViewIds
import cl.wom.transformacion.data.remote.model.location.RegionItem
import kotlinx.coroutines.flow.FlowCollector

internal class RegionAdapterCollector(
        private val dialog: SelectAddressDialog
) : FlowCollector<List<RegionItem>> {

    override suspend fun emit(value: List<RegionItem>) {

        populateAdapter(value)
    }


    private suspend fun populateAdapter(
            regions: List<RegionItem>
    ) {

        val context =dialog.requireContext()

        // Keeps list order, so dropdown position i maps to regions[i].
        val options =
                regions.map { it.label }

        val adapter =
                ArrayAdapter(
                        context,
                        ViewIds.viewIdLu1,
                        options
                )

        // An empty list installs an adapter with no entries, clearing the dropdown.
        dialog.requireBinding().secondDropdown.setAdapter(
                adapter
        )

    }

}
