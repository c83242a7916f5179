package cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Term of the insurance; the duration stays as received.
 */
@Keep
data class ProductTerm(
    @SerializedName ("duration")
    var duration: InsuranceDuration?
)
