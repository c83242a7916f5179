/*
 * Holds a duration as an amount and its units, both kept as raw strings rather than numbers.
 */
package cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InsuranceDuration(
    @SerializedName ("amount")
    var amount: String?,
    @SerializedName ("units")
    var units: String?
)
