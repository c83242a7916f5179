package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep

/**
 * Kept unrenamed for JSON mapping; isDestacada is the only non-null field, false unless supplied.
 */
@Keep
data class Promocione(
    var codigoPromocion: String? = null,
    var descripcionPromocion: String? = null,
    var isDestacada: Boolean = false
)
