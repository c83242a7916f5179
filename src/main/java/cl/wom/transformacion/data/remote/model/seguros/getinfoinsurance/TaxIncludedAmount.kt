package cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Price with taxes; value is kept as the string received.
 */
@Keep
data class TaxIncludedAmount(
    @SerializedName ("value")
    var value: String?
)
