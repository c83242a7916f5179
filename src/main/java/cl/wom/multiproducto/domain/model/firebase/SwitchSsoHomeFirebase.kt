/*
 * Wraps an optional list of button entries, null until assigned.
 */
package cl.wom.multiproducto.domain.model.firebase

import androidx.annotation.Keep

@Keep
data class SwitchSsoHomeFirebase(
    var switch_home: List<SwitchBotonesProducto>? = null
)
