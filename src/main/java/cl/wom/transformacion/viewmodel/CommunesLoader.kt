/*
 * Loads the communes of one region for a LiveData builder. It reads a bundled JSON asset named
 * after the region code and hands the text to the view model's location repository to parse. It
 * emits loading, then exactly one success or error.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import app.common.AssetTextReader
import cl.wom.transformacion.data.remote.model.location.CommuneList

/**
 * MigracionViewModel.getRegionInfo: the communes of one region, from the asset
 * comunas/<codeRegion>.json.
 */
internal class CommunesLoader(
    val codeRegion: String,
    val context: Context,
    val viewModel: MigracionViewModel
) : suspend (LiveDataScope<ApiResponse<CommuneList>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<ApiResponse<CommuneList>>) {
        collector.emit(ApiResponse.factory.loading(null))
        try {
            val nameFile = "comunas/$codeRegion.json"
            val json = AssetTextReader.readAsset(context, nameFile)
            // A null text from the reader becomes an error that names the path, for example
            // "Cannot read comunas/13.json" for region code "13".
            if (json != null) {
                collector.emit(ApiResponse.factory.success(viewModel.locationRepository.getCommunes(json)))
            } else {
                collector.emit(ApiResponse.factory.error(null, "Cannot read $nameFile"))
            }
        } catch (e: Exception) {
            collector.emit(ApiResponse.factory.error(null, e.message ?: "Cannot load communes"))
        }
    }
}
