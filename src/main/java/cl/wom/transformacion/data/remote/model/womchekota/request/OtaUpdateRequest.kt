/*
 * Gson request body pairing an orderType string with a nested ChannelOta under the key channel.
 */
package cl.wom.transformacion.data.remote.model.womchekota.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OtaUpdateRequest(
    @SerializedName("orderType")
    var orderType: String?,
    @SerializedName("channel")
    var channel: ChannelOta?
)
