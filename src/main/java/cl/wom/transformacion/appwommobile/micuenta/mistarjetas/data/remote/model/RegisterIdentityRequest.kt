/*
 * Gson request body that registers an identity by pairing an email with its OTP code and a line;
 * all three are required.
 */
package cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterIdentityRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("line")
    val line: String
)
