/*
 * Nullable title and text pair; @Keep preserves it through code shrinking.
 */
package cl.wom.transformacion.model.firebase.smspremium

import androidx.annotation.Keep

@Keep
data class SubscripcionesPremiumfaq(
        var titulo: String? = null,
        var texto: String? = null
)
