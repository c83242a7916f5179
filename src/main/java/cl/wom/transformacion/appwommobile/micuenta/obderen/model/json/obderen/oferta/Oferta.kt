package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * isGrupal is non-null and defaults to false; lineas may be null rather than empty.
 */
@Keep
data class Oferta (
    var tipoOferta: String? = null,
    var isGrupal: Boolean = false,
    var lineas: ArrayList<LineaDetalle>? = null
)
