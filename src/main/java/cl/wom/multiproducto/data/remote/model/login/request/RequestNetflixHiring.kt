/*
 * Request body serialized by Gson that sends an offerId and an otp; both default to empty strings.
 */
package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

data class RequestNetflixHiring(
    @SerializedName("offerId")
    val offerId: String = "",
    @SerializedName("otp")
    val otp: String = ""
)
