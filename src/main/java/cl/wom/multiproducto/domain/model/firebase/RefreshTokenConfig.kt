/*
 * Wraps one nullable on_off switch, which is null by default.
 */
package cl.wom.multiproducto.domain.model.firebase

import androidx.annotation.Keep

@Keep
data class RefreshTokenConfig(var on_off:Boolean?=null)
