/*
 * Describes one handset by IMEI, brand, model, level, SKU and state date, plus its installments.
 */
package cl.wom.transformacion.data.remote.model.misequipos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HandsetInfo(
    @SerializedName("imei")
    var imei: String? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("handsetLevel")
    var handsetLevel: String? = null,
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("stateDate")
    var stateDate: String? = null,
    @SerializedName("installments")
    var installments: Installments
)
