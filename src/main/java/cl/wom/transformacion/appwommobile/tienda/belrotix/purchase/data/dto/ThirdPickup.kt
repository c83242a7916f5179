/*
 * Identifies a third person who collects the order, by name, RUT and cellphone.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The flag is keyed thirdPickup, the same key that CartRequest nests this object under.
 */
@Keep
data class ThirdPickup (
    @SerializedName("thirdPickup")
    val isThirdPickup: Boolean,
    @SerializedName("thirdName")
    val thirdName: String,
    @SerializedName("thirdRut")
    val thirdRut: String,
    @SerializedName("thirdCellphone")
    val thirdCellphone: String,
)
