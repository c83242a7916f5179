/*
 * Gson model of a user-info response, covering contact details, verification flags, rut, party,
 * roles and linked assets. Every property is a nullable var defaulting to null, so any key missing
 * from the JSON stays null.
 */
package cl.wom.multiproducto.data.remote.model.UserInfo.Response

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("email_verified")
    var email_verified: Boolean? = null,
    @SerializedName("family_name")
    var family_name: String? = null,
    @SerializedName("given_name")
    var given_name: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone_number")
    var phone_number: String? = null,
    @SerializedName("phone_number_verified")
    var phone_number_verified: Boolean? = null,
    @SerializedName("sub")
    var sub: String? = null,
    @SerializedName("userAssets")
    var userAssets: List<UsserAsetsResponse>? = null,
    @SerializedName("@type")
    var type: String? = null,
    @SerializedName("rut")
    var rut: String? = null,
    @SerializedName("rutVerified")
    var rutVerified: Boolean? = null,
    @SerializedName("partyId")
    var partyId: String? = null,
    @SerializedName("role")
    var role: List<String>? = null,
    @SerializedName("custAdminNbr")
    var custAdminNbr: String? = null
)
