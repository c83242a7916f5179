/*
 * Immutable text values for a contract-insurance dialog. @Keep stops code shrinking from removing
 * or renaming the class or its fields.
 */
package cl.wom.transformacion.appwommobile.tienda.seguros_wom.model

import androidx.annotation.Keep

@Keep
data class ContractInsuranceDialogModel(
    val subtitle: String,
    val modelPhone: String,
    val priceMonth: String,
    val priceType: String,
    val price: String,
    val name: String,
    val lastName: String,
    val dni:String,
    val segmento: String,
    val transactionId: String,
    val imei: String,
    val msisdn: String
)
