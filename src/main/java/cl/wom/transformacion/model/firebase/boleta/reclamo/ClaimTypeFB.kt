package cl.wom.transformacion.model.firebase.boleta.reclamo

import androidx.annotation.Keep

/**
 * Data class representation of a claim type from Firebase
 */
@Keep
data class ClaimTypeFB(
    var code: String? = null,
    var description: String? = null
)
