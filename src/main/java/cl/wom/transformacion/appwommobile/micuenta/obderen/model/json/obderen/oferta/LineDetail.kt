/*
 * Pairs a phone number with current and new PlanDetail values; Java serialization needs any
 * non-null PlanDetail to be serializable too.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LineDetail (
    var cellphone: String? = null,
    var currentPlan: PlanDetail? = null,
    var newPlan: PlanDetail? = null
) : Serializable
