/*
 * Nullable on/off switch plus a whatsapp string.
 */
package cl.wom.transformacion.model.firebase.tracking

import androidx.annotation.Keep

@Keep
class TrackingFB {
    var on_off: Boolean? = null
    /**
     * A null switch counts as on.
     */
    fun isOn(): Boolean { return on_off ?: true }

    var whatsapp: String? = null
}
