/*
 * Maps one entry of the productCharacteristic list to its name and valueType strings.
 */
package cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductCharacteristic(
    @SerializedName ("name")
    var name: String?,
    @SerializedName ("valueType")
    var valueType: String?
)
