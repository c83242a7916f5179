package cl.wom.transformacion.model.firebase.boleta.reclamo

import androidx.annotation.Keep

/**
 * Data class representation of a claim month from Firebase
 */
@Keep
data class ClaimMonthFB(
        var month: String? = null
)
