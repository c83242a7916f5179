/*
 * Gson model of one account in a debt validation result, with its account number, product items,
 * total amount and debit type; products is the only field without a default.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemValidateDebtPortal(
        @SerializedName("accountNumber")
        val accountNumber: String = "",
        @SerializedName("products")
        val products: List<ProductItemsValidateDebtPortal>,
        @SerializedName("totalAmountAccountNumber")
        val totalAmountAccountNumber: Int = 0,
        @SerializedName("typeDebit")
        val typeDebit: String = ""
)
