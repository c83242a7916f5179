/*
 * Gson model pairing a phone number with its generic offer.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.ofertagenerica

import androidx.annotation.Keep

/**
 * Both fields are matched by property name, so Keep stops renaming.
 */
@Keep
data class OfertaGenericaObdeRenResponse(
     var msisdn: String? = null,
     var ofertas: OfertaGenerica? = null
)
