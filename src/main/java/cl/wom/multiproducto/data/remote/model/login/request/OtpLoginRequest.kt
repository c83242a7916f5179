/*
 * Gson request body that pairs a phone number with an otp and an "@type" tag; by default Gson
 * leaves null fields out of the JSON.
 */
package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

data class OtpLoginRequest(
    @SerializedName("@type") var type: String?,
    @SerializedName("phoneNumber") var phoneNumber: String?,
    @SerializedName("otp") var otp: String?
)
