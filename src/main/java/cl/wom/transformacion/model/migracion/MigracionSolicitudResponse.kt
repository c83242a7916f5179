/*
 * Error reply read by Gson; each field is nullable and stays null when its key is absent.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class MigracionSolicitudResponse(
    @SerializedName("codigoError")
    var codigoError: String? = null,
    @SerializedName("mensajeError")
    var mensajeError: String? = null,
    @SerializedName("detail")
    var detail: String? = null
)
