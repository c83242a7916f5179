/*
 * Update settings that are off by default, with an empty update mode text.
 */
package cl.wom.transformacion.model.firebase.home

import androidx.annotation.Keep

@Keep
data class UpdateAppGoogle (
        val on_off: Boolean = false,
        val update_mode: String = ""
)
