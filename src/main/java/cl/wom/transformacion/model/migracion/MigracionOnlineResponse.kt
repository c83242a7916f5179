/*
 * Gson maps the JSON keys status and migration into these nullable fields; missing keys leave
 * null.
 */
package cl.wom.transformacion.model.migracion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MigracionOnlineResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("migration")
    var migration: Boolean? = null
)
