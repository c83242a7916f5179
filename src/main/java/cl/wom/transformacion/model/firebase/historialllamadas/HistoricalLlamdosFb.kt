/*
 * Nullable switch flag and redirection text, both null until assigned.
 */
package cl.wom.transformacion.model.firebase.historialllamadas

import androidx.annotation.Keep

@Keep
data class HistoricalLlamdosFb(
    var switch: Boolean? = null,

    var texto_redireccion: String? = null
)
