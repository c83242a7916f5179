/*
 * Subscriber section nested in MigracionSolicitudRequest under the suscriberInformation key.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class MigracionSuscriberInformation(
    @SerializedName("serviceNumber")
    var serviceNumber: String? = null,
    @SerializedName("planCode")
    var planCode: String? = null,
    @SerializedName("planName")
    var planName: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("codigoDescuento")
    var codigoDescuento: String? = null
)
