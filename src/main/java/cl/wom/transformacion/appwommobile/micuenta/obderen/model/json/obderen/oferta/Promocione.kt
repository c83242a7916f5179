/*
 * Describes one promotion by its code, its description and a flag for whether Gson read it as
 * highlighted.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the flag from either "destacada" or "isDestacada", writes it back as "destacada", and
 * leaves it false when neither key is present.
 */
@Keep
data class Promocione(
    var codigoPromocion: String? = null,
    var descripcionPromocion: String? = null,
    @SerializedName(value = "destacada", alternate = ["isDestacada"])
    var isDestacada: Boolean = false
)
