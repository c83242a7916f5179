/*
 * Gson model of a generic offer: the current plan under "planActual" and a list of new plans under
 * "nuevoPlan". Either one stays null when its key is missing.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.ofertagenerica

import androidx.annotation.Keep
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.NuevoPlan
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.PlanActual
import com.google.gson.annotations.SerializedName

@Keep
data class OfertaGenerica (
    @SerializedName("planActual")
    var planActual: PlanActual? = null,
    @SerializedName("nuevoPlan")
    var nuevoPlan: ArrayList<NuevoPlan>? = null
)
