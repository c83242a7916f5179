/*
 * Gson reply model; openAmount and creditscore are nullable Ints and stay null when their keys are
 * absent.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class MigracionValidRutResponse(
    @SerializedName("custType")
    var custType: String? = null,
    @SerializedName("openAmount")
    var openAmount: Int? = null,
    @SerializedName("creditscore")
    var creditscore: Int? = null,
    @SerializedName("message")
    var message: String? = null
)
