/*
 * Gson-mapped response with a text message and integer status, each null when absent.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class MigracionLockedResponse(
    @SerializedName("message") var message    : String? = null,
    @SerializedName("status") var status    : Int? = null

)
