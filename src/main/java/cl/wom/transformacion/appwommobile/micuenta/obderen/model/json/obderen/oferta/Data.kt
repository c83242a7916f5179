/*
 * A mutable holder for four optional strings, each null by default.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable holds here because every field is a String, so Java serialization can write the
 * whole object.
 */
@Keep
data class Data(
    var detail: String? = null,
    var amount: String? = null,
    var type: String? = null,
    var unfinity: String? = null
) : Serializable
