/*
 * Immutable holder for one insurance offer with its customer and device identifiers; all fields
 * are nullable strings except priceMonth, a required Int.
 */
package cl.wom.transformacion.appwommobile.tienda.seguros_wom.model

import androidx.annotation.Keep

/**
 * Keeps the class and field names through code shrinking.
 */
@Keep
data class InsuranceModel(
    val rut: String?,
    val imei: String?,
    val msisdn: String?,
    val segmento: String?,
    val transactionId: String?,
    val description: String?,
    val priceType: String?,
    val amount: String?,
    val units: String?,
    val price: String?,
    val priceMonth: Int,
    val coverage: String?,
    val id: String?,
    val deviceSku: String?,
    val brand: String?,
    val model: String?,
    val devicePrice: String?,
    val nameInsurance: String?
)
