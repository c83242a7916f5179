/*
 * Wraps a nullable list of menu entries, which is null when nothing is set.
 */
package cl.wom.transformacion.model.firebase.home

import androidx.annotation.Keep

@Keep
data class NewMenuItems(
        val items: List<NewMenuItem>? = null
)
