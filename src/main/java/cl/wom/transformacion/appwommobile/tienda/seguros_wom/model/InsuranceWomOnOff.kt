/*
 * Mutable holder for an on/off flag plus price, policy and contact strings; every property has a
 * default, so it can be built empty.
 */
package cl.wom.transformacion.appwommobile.tienda.seguros_wom.model

import androidx.annotation.Keep

@Keep
data class InsuranceWomOnOff(

    var on_off: Boolean? = null,
    var value_remplazo: String? = "",
    var value_reparacion: String? = "",
    var damage_price: String? = "",
    var theft_price: String? = "",
    var poliza_pdf: String? = "",
    var contact: String = ""

)
