/*
 * Wraps a nullable list of SubscripcionesPremiumfaq entries, kept through code shrinking.
 */
package cl.wom.transformacion.model.firebase.smspremium

import androidx.annotation.Keep

@Keep
data class SuscripcionesPremiumFB(
        var faq: List<SubscripcionesPremiumfaq>? = null
)
