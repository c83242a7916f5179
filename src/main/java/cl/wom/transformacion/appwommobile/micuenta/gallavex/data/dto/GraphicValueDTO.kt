/*
 * Holds one usage meter's figures as Gson reads them; amounts arrive as strings, unlike
 * BundleValueDTO's Int balances, so callers must parse them.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so an absent infinity key gives false and an absent unity gives
 * null.
 */
@Keep
data class GraphicValueDTO(
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("initialBalance")
    val initialBalance: String?,
    @SerializedName("infinity")
    val infinity: Boolean,
    @SerializedName("unity")
    val unity: String,
    @SerializedName("activationDate")
    val activationDate: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("infinityExpirationDate")
    val infinityExpirationDate: String?,
    @SerializedName("usedBalance")
    val usedBalance: String?,
    @SerializedName("freeDataBalance")
    val freeDataBalance: String?
)
