/*
 * Pairs a commune name with its province name as a Java-serializable value.
 */
package cl.wom.transformacion.data.remote.model.location

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Commune(
    val commune: String,
    val province: String,
) : Serializable
