/*
 * Holds a color and an info text, both empty by default.
 */
package cl.wom.helpsection.data.remote.model.firebase

import androidx.annotation.Keep

@Keep
data class AttachedDocumentsFormat(
    var color: String = "",
    var info: String=""
)
