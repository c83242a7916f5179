package cl.wom.transformacion.appwommobile.tienda.seguros_wom.model

import androidx.annotation.Keep

/**
 * Atributos necesarios para la cotización de un seguro contra de robo / hurto
 */

@Keep
data class TheftModel(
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
    val coverage: String?,
    val id: String?,
    val deviceSku: String?,
    val brand: String?,
    val model: String?,
    val devicePrice: String?,
    val nameInsurance: String?,
)
