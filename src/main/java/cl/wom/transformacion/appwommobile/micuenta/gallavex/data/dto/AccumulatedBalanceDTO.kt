/*
 * Carries an accumulated balance as Gson reads it: current and initial amounts, a unit string, the
 * infinity flag and optional date strings.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so that shrinking leaves intact the field names Gson matches.
 */
@Keep
data class AccumulatedBalanceDTO(
   @SerializedName("balance")
   val balance: Int,
   @SerializedName("initialBalance")
   val initialBalance: Int,
   @SerializedName("infinity")
   val infinity: Boolean,
   @SerializedName("unity")
   val unity: String,
   @SerializedName("activationDate")
   val activationDate: String?,
   @SerializedName("expirationDate")
   val expirationDate: String?
)
