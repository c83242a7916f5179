/*
 * Seven boolean flags, each false unless set, so any flag left out reads as false.
 */
package cl.wom.transformacion.model.firebase.whatsapp

import androidx.annotation.Keep

@Keep
data class Days(
    val dom: Boolean = false,
    val jue: Boolean = false,
    val lun: Boolean = false,
    val mar: Boolean = false,
    val mie: Boolean = false,
    val sab: Boolean = false,
    val vie: Boolean = false,
)
