/*
 * Request body for a debt validation through the portal, written to JSON by Gson under the names
 * in each SerializedName annotation.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only items has no default, so every caller must pass it; other fields fall back to empty strings
 * or zero.
 */
@Keep
data class ValidateDebtPortalRequest(

    @SerializedName("channelEntryDate")
    val channelEntryDate: String = "",
    @SerializedName("channelUrlRedirectToEnd")
    val channelUrlRedirectToEnd: String = "",
    @SerializedName("idChannel")
    val idChannel: String = "",
    @SerializedName("items")
    val items: List<ItemValidateDebtPortal>,
    @SerializedName("rut")
    val rut: String = "",
    @SerializedName("totalAmountTransaction")
    val totalAmountTransaction: Int = 0,
    @SerializedName("typePayment")
    val typePayment: String = ""


    )
