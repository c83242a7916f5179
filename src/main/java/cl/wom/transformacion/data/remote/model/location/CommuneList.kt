/*
 * Wraps the comunas list of Commune values in one object.
 */
package cl.wom.transformacion.data.remote.model.location

import androidx.annotation.Keep

@Keep
data class CommuneList(
    val comunas: List<Commune>,
)
