/*
 * Gson-mapped status reply carrying state and lastOtaRefresh as nullable strings, so absent JSON
 * keys give null.
 */
package cl.wom.transformacion.data.remote.model.womchekota

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OtaStatusResponse(
    @SerializedName("state")
    var state: String?,
    @SerializedName("lastOtaRefresh")
    var lastOtaRefresh: String?
)
