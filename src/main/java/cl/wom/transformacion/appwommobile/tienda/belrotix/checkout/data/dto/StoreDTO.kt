/*
 * Maps one store from JSON with Spanish keys, renaming most to English properties, while region,
 * ciudad and comuna keep their key names; @Keep stops the shrinker from renaming the class.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreDTO (
    @SerializedName("tienda") val storeName: String,
    @SerializedName("direccion") val storeAddress: String,
    @SerializedName("region") val region: String,
    @SerializedName("ciudad") val ciudad: String,
    @SerializedName("comuna") val comuna: String,
    @SerializedName("horario") val openingHours: String,
    @SerializedName("codigoTienda") val storeId: String
)
