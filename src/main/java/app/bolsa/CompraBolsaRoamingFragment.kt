package app.bolsa

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.common.ApiResponse
import app.common.ResultStatus
import app.roaming.ensureRoamingServiciosLists
import app.utils.ViewUtils
import cl.wom.transformacion.helpers.CacheWomUtil2
import cl.wom.transformacion.model.roaming.RoamingConsultResponse
import kotlin.jvm.internal.FunctionAdapter

class CompraBolsaRoamingFragment : Fragment() {

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * count as the same observer.
     */
    private class ObserverAdapterA(val function: (ApiResponse<Any?>?) -> Unit) :
        Observer<ApiResponse<Any?>?>, FunctionAdapter {
        override fun onChanged(value: ApiResponse<Any?>?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

    /**
     * Merges a services result into response. intentos is how many retries remain on error.
     */
    private class ServicesResultHandler(
        val response: RoamingConsultResponse?, val fragment: CompraBolsaRoamingFragment, val categoria: String,
        val subcategoria: String, val servicio: String, val intentos: Int
    ) : (ApiResponse<Any?>?) -> Unit {
        override fun invoke(result: ApiResponse<Any?>?) {
            if (result != null) {
                var response = this.response
                when (result.state) {
                    ResultStatus.SUCCESS -> {
                        if (response == null) {
                            response = ensureRoamingServiciosLists(response)
                        }
                        // New tradicionales are appended in place to the existing list. A payload
                        // without that list adds nothing.
                        val tradicionales = response?.serviciosSuplementarios?.servicioSuplementarioTradicionales
                        val aux = result.payload as RoamingConsultResponse?
                        val tradicionalesNuevo = aux?.serviciosSuplementarios?.servicioSuplementarioTradicionales ?: ArrayList()
                        tradicionales?.addAll(tradicionalesNuevo)
                        response?.serviciosSuplementarios?.servicioSuplementarioTradicionales = tradicionales

                        //cache
                        CacheWomUtil2.saveCache(
                            fragment.requireContext(),
                            response,
                            "CACHE_WOMVOLUTION_023_OBTENER_SERVICIOS_COMPLEMENTARIOS" + fragment.cliente!!.linea
                        )
                        // Permissions are refreshed from the merged response before bolsas are
                        // loaded from it.
                        fragment.actualizarPermisos(response)
                        fragment.cargarBolsasDatos(
                            categoria = categoria,
                            subcategoria = subcategoria,
                            servicio = servicio
                        )
                    }
                    ResultStatus.ERROR -> {
                        // The loader is hidden on every error, whether or not a retry follows.
                        val cargando: ConstraintLayout = fragment.binding.searchBar.cargando
                        ViewUtils.hide(cargando)
                        // Each retry passes intentos - 1. With intentos 2 there are at most two
                        // retries before the static error shows.
                        if (intentos > 0) {
                            fragment.reintentarVozSms(
                                intentos - 1,
                                categoria,
                                response,
                                subcategoria,
                                servicio
                            )
                            return
                        }
                        val tipoBolsa = fragment.tipoBolsa
                        fragment.mostrarErrorOfertasEstatico(tipoBolsa)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
