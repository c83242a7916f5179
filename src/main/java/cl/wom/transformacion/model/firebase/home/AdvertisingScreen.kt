/*
 * Advertising image and text, empty by default, plus a display flag that defaults to on.
 */
package cl.wom.transformacion.model.firebase.home

import androidx.annotation.Keep

@Keep
data class AdvertisingScreen(

    var advertising_image: String = "",

    var advertising_text: String = "",

    var on_off: Boolean = true
)
