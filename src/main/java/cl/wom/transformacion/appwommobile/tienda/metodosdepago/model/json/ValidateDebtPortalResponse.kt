/*
 * Reply from the debt portal validation, read from JSON by Gson.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave their fields as empty
 * strings.
 */
@Keep
data class ValidateDebtPortalResponse(
    @SerializedName("channelTrxId")
    val channelTrxId: String = "",
    @SerializedName("transactionId")
    val transactionId: String = "",
    @SerializedName("transactionStatus")
    val transactionStatus: String = "",
    @SerializedName("transactionStatusDate")
    val transactionStatusDate: String = ""
)
