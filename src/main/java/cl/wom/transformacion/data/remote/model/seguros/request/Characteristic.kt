/*
 * Holds one contact medium's details as a Gson request body, with address, email and phone fields
 * side by side in one flat object. Every field is a nullable String, so one instance can carry
 * just the group that applies.
 */
package cl.wom.transformacion.data.remote.model.seguros.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Characteristic(
    @SerializedName("addressType")
    val addressType: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("emailAddress")
    val emailAddress: String?,
    @SerializedName("emailType")
    val emailType: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("phoneType")
    val phoneType: String?,
    @SerializedName("postCode")
    val postCode: String?,
    @SerializedName("stateOrProvince")
    val stateOrProvince: String?,
    @SerializedName("street1")
    val street1: String?,
    @SerializedName("street2")
    val street2: String?
)
