package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.liveData
import app.common.ApiResponse
import app.common.AssetTextReader
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.LocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The repository has a default, as the navigation graph's own factory (which the store dialog's
 * navGraphViewModels uses) builds its models with no arguments.
 */
class LocationViewModel(
    private val repository: LocationRepository = LocationRepository()
) : BaseViewModel() {

    private val _selectedStoreId = MutableStateFlow<String?>(null)

    /**
     * The id of the pick-up store chosen in the new-line sale's store dialog, shared by the screens
     * of the sale's graph (the dialog takes this model from it); null until one is chosen.
     */
    val selectedStoreId: StateFlow<String?> = _selectedStoreId

    fun onStoreSelected(storeId: String) {
        _selectedStoreId.value = storeId
    }

    fun fetchRegions(context: Context) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            // A null read from the asset is reported as an error rather than an empty success.
            AssetTextReader.readAsset(context, "regiones.json")?.let { json ->
                emit(ApiResponse.success(repository.getRegions(json)))
            } ?: emit(ApiResponse.error(null, message = "Cannot read json"))
        } catch (ex: Exception) {
            // Parsing failures from the repository also land here; a null message falls back to a
            // fixed text.
            emit(ApiResponse.error(null, message = ex.message ?: "Cannot load regions"))
        }
    }

    fun fetchCommunes(codeRegion: String, context: Context) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            // Each region has its own asset file, e.g. codeRegion "05" reads comunas/05.json.
            val jsonName = "comunas/$codeRegion.json"
            AssetTextReader.readAsset(context, jsonName)?.let { json ->
                emit(ApiResponse.success(repository.getCommunes(json)))
            } ?: emit(ApiResponse.error(null, message = "Cannot read $jsonName"))
        } catch (ex: Exception) {
            emit(ApiResponse.error(null, message = ex.message ?: "Cannot load communes"))
        }
    }

}
