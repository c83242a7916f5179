package cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.request

import androidx.annotation.Keep

/**
 * Request del codigo POQ.
 */
@Keep
data class POQRequest(
    /**
    * SKU
    */
    val sku: String,
    /**
     * EMAIL
     */
    val email: String,
    /**
     * CAMPAIGN CODE
     */
    val campaignCode: String
)
