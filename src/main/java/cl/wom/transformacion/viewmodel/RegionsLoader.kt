/*
 * Reads the regiones.json asset and parses it through the view model's locationRepository,
 * emitting a loading state into the collector first and then a success or an error.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import app.common.AssetTextReader
import cl.wom.transformacion.data.remote.model.location.RegionList

/**
 * MigracionViewModel.loadInitialData: the regions of the asset regiones.json.
 */
internal class RegionsLoader(
    val context: Context,
    val viewModel: MigracionViewModel
) : suspend (LiveDataScope<ApiResponse<RegionList>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<ApiResponse<RegionList>>) {
        collector.emit(ApiResponse.factory.loading(null))
        try {
            val json = AssetTextReader.readAsset(context, "regiones.json")
            // A null result from readAsset is reported as "Cannot read json" and never reaches the
            // parser.
            if (json != null) {
                collector.emit(ApiResponse.factory.success(viewModel.locationRepository.getRegions(json)))
            } else {
                collector.emit(ApiResponse.factory.error(null, "Cannot read json"))
            }
        } catch (e: Exception) {
            // Any read or parse exception also ends as an error; a null message falls back to
            // "Cannot load regions".
            collector.emit(ApiResponse.factory.error(null, e.message ?: "Cannot load regions"))
        }
    }
}
