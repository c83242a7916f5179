/*
 * Handles the result of a roaming consult for a CompraBolsaRoamingFragment. On success it appends
 * the payload's traditional supplementary services to the roaming response the handler was built
 * with, caches that response under a key tied to the client's line, and then has the fragment
 * render it and load voice and SMS data. On error it hides the category loader and either asks the
 * fragment to reload with one fewer retry or shows the bolsa error. A null response and any other
 * state are ignored.
 */
package app.dallaza

import android.view.View
import app.bolsas.CompraBolsaService
import app.common.ApiResponse
import app.common.ResultStatus
import app.utils.ViewUtils
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.roaming.RoamingConsultResponse

internal class RoamingResultHandler(
    private val roamingConsultResponse: RoamingConsultResponse?,
    private val fragment: CompraBolsaRoamingFragment,
    private val paisIsoCode: String,
    private val titleResId: String,
    private val labelResId: String,
    private val reintentos: Int
) : (ApiResponse<RoamingConsultResponse>?) -> Unit {
    override fun invoke(apiResponse: ApiResponse<RoamingConsultResponse>?) {
        // A null response is dropped without touching the fragment.
        if (apiResponse == null) return
        val roaming = roamingConsultResponse
        when (apiResponse.state) {
            ResultStatus.SUCCESS -> {
                // CompraBolsaService ensures the supplementary service lists exist on the response.
                val response = CompraBolsaService.ensureRoamingServiciosLists(roaming)
                val tradicionales = response?.serviciosSuplementarios?.servicioSuplementarioTradicionales
                // A success state is expected to carry a payload; a null one throws here.
                val payload = apiResponse.payload!!
                if (payload.serviciosSuplementarios != null) {
                    // Items are appended to the existing list, so entries already present stay and
                    // nothing is de-duplicated.
                    tradicionales?.addAll(payload.serviciosSuplementarios!!.servicioSuplementarioTradicionales!!)
                } else {
                    // Without supplementary services the card is hidden, but the response is still
                    // cached and passed on below.
                    fragment.binding.cardEleventh.visibility = View.GONE
                }
                // Requires the ensured response to expose a non-null list, otherwise this throws.
                response?.serviciosSuplementarios?.servicioSuplementarioTradicionales = tradicionales!!
                // The key ends with the client's line, so each line gets its own cache entry;
                // datosCliente must be non-null.
                CacheWomUtil.saveCache(
                    fragment.requireContext(),
                    response,
                    "CACHE_WOMVOLUTION_023_OBTENER_SERVICIOS_COMPLEMENTARIOS${fragment.datosCliente!!.linea}"
                )
                fragment.handleRoamingResponse(response)
                fragment.loadVozSms(paisIsoCode = paisIsoCode, titleResId = titleResId, labelResId = labelResId)
            }

            ResultStatus.ERROR -> {
                ViewUtils.hide(fragment.binding.cargandoCategorias)
                // The count is passed down decremented, e.g. 1 reloads with 0, and at 0 the error
                // is shown instead.
                if (reintentos > 0) {
                    fragment.reloadVozSms(reintentos - 1, paisIsoCode, roaming, titleResId, labelResId)
                } else {
                    fragment.showBolsaError(fragment.tipoBolsaSeleccionada, false)
                }
            }
            else -> {}
        }
    }
}
