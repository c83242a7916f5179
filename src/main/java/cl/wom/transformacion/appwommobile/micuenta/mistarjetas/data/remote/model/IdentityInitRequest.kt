/*
 * Gson-serialized request body naming an email address, whose type field defaults to "email" when
 * omitted.
 */
package cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityInitRequest(
    @SerializedName("type")
    val type: String = "email",
    @SerializedName("email")
    val email: String
)
