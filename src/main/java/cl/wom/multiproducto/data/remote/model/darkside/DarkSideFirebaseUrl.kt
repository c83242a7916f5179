/*
 * Holds a URL and an on/off flag, each nullable with defaults.
 */
package cl.wom.multiproducto.data.remote.model.darkside

import androidx.annotation.Keep

@Keep
data class DarkSideFirebaseUrl(
    var url: String? = "",
    var switch: Boolean? = false
)
