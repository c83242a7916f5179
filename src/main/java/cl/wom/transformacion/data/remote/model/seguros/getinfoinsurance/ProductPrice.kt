/*
 * Models one entry of the productPrice list. Only price is a nested object; the charge period and
 * alteration stay plain strings, each null when the key is missing.
 */
package cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductPrice(
    @SerializedName ("description")
    var description: String?,
    @SerializedName ("priceType")
    var priceType: String?,
    @SerializedName ("recurringChargePeriod")
    var recurringChargePeriod: String?,
    @SerializedName ("price")
    var price: Price?,
    @SerializedName ("priceAlteration")
    var priceAlteration: String?
)
