/*
 * Holds an optional list of Offer entries and an optional vdiEnabled flag, both null when absent.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ChangePlanOffersResponse(
    var offers: ArrayList<Offer>? = null,
    var vdiEnabled: Boolean? = null
)
