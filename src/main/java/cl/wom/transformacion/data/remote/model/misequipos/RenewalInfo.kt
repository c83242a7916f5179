/*
 * Renewal details as Gson reads them, with the last renewal date, cycle type, cycle time and state
 * all kept as raw strings.
 */
package cl.wom.transformacion.data.remote.model.misequipos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RenewalInfo(
    @SerializedName("lastRenewalDate")
    var lastRenewalDate: String,
    @SerializedName("renewalCycleType")
    var renewalCycleType: String,
    @SerializedName("renewalCycleTime")
    var renewalCycleTime: String,
    @SerializedName("state")
    var state: String
)
