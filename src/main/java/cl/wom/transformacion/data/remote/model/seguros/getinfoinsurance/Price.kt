/*
 * Wraps the tax-included amount object found under a product price's "price" key.
 */
package cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Price(
    @SerializedName ("taxIncludedAmount")
    var taxIncludedAmount: TaxIncludedAmount?
)
