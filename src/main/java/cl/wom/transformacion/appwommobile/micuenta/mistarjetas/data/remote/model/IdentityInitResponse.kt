/*
 * Gson model parsed from the reply to an identity-init request.
 */
package cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON leave that field
 * null instead of failing the parse.
 */
@Keep
data class IdentityInitResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("communicationId")
    val communicationId: String? = null,
    @SerializedName("expiresAt")
    val expiresAt: Long? = null,
    @SerializedName("email")
    val email: String? = null
)
