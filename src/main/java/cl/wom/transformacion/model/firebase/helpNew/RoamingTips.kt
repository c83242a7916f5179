/*
 * Wraps a single tip text.
 */
package cl.wom.transformacion.model.firebase.helpNew

import androidx.annotation.Keep

/**
 * The default lets it be built with no arguments.
 */
@Keep
data class RoamingTips(
    var tip: String = "",
)
