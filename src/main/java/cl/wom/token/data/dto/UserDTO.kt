/*
 * Holds a user's identity, role and account flags and auto-payment settings as Gson reads them
 * from JSON keys matching the property names.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags are nullable, so a missing key gives null rather than false and callers must
 * handle three states; userInfo is List<Any>, so Gson fills it with generic values such as maps
 * for JSON objects and Doubles for numbers.
 */
@Keep
data class UserDTO(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("lastname")
    val lastname: String? = null,
    @SerializedName("mail")
    val mail: String? = null,
    @SerializedName("rut")
    val rut: String? = null,
    @SerializedName("isAdmin")
    val isAdmin: Boolean? = null,
    @SerializedName("isWom")
    val isWom: Boolean? = null,
    @SerializedName("isWompay")
    val isWompay: Boolean? = null,
    @SerializedName("userRole")
    val userRole: String? = null,
    @SerializedName("userInfo")
    val userInfo: List<Any>? = null,
    @SerializedName("isCorporate")
    val isCorporate: Boolean? = null,
    @SerializedName("isActive")
    val isActive: Boolean? = null,
    @SerializedName("isAutoPayment")
    val isAutoPayment: Boolean? = null,
    @SerializedName("autoPaymentType")
    val autoPaymentType: String? = null
)
