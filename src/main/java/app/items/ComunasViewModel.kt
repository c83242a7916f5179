/*
 * Reads region_comunas.json from assets as soon as loadComunas is called and passes an empty
 * string if the read yields null; comunas is updated only as the returned flow is collected.
 */
package app.items

import android.content.Context
import app.common.AssetTextReader
import app.usecases.RegionsUseCase
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class ComunasViewModel(
    private val useCase: RegionsUseCase
) : BaseViewModel() {

    var comunas: List<*> = emptyList<Any?>()

    fun loadComunas(context: Context): Flow<List<*>> {
        val json = AssetTextReader.readAsset(context, "region_comunas.json")
        return useCase.getRegionsFromJson(json ?: "").onEach { comunas = it }
    }

}
