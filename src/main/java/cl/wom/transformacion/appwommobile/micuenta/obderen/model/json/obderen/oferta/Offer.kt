/*
 * Pairs an offer title with its line details, and is Serializable so an instance can be written
 * out as one object.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

@Keep
data class Offer(
    var title: String? = null,
    var lines: ArrayList<LineDetail>? = null
) : Serializable
