/*
 * Nested channel for OtaUpdateRequest; Gson writes its nullable name under the key name.
 */
package cl.wom.transformacion.data.remote.model.womchekota.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelOta(
    @SerializedName("name")
    var name: String?
)
