/*
 * Wraps one offering-qualification entry whose only content is the nullable insurance product read
 * from the "product" key.
 */
package cl.wom.transformacion.data.remote.model.seguros.getofferinginsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductOfferingQualificationItem(
    @SerializedName("product")
    var product: ProductInsurance?
)
