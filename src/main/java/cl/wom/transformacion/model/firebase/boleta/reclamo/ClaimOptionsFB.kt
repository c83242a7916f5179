package cl.wom.transformacion.model.firebase.boleta.reclamo

import androidx.annotation.Keep

/**
 * Data class representation of the claim options from Firebase
 */
@Keep
data class ClaimOptionsFB (
    var claimTypes: List<ClaimTypeFB>? = ArrayList(),
    var months: List<ClaimMonthFB>? = ArrayList()
)
