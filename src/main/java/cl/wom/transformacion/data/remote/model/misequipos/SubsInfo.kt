/*
 * Pairs a subscription's service number with its nested in-progress order, mapped by Gson from the
 * named JSON keys.
 */
package cl.wom.transformacion.data.remote.model.misequipos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SubsInfo(
    @SerializedName("serviceNumber")
    var serviceNumber: String,
    @SerializedName("inProgressOrder")
    var inProgressOrder: InProgressOrder
)
