/*
 * Gson model of one product line listed inside ItemValidateDebtPortal: gloss, id, quantity, unit
 * amount and folio, with numeric fields defaulting to zero and text fields to empty strings.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductItemsValidateDebtPortal(
    @SerializedName("productGloss")
    val productGloss: String = "",
    @SerializedName("productId")
    val productId: String = "",
    @SerializedName("productQuantity")
    val productQuantity: Int = 0,
    @SerializedName("productUnitAmount")
    val productUnitAmount: Int = 0,
    @SerializedName("productfolio")
    val productfolio: String = ""
)
