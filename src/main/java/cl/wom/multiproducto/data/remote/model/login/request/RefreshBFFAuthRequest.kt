/*
 * Gson request body with one required refresh token; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package cl.wom.multiproducto.data.remote.model.login.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshBFFAuthRequest(
    @SerializedName("refreshToken") val refreshToken: String,
)
