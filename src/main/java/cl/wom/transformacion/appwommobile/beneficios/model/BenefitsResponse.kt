/*
 * Gson-mapped response holding an optional subscriber number and an optional list of benefits.
 */
package cl.wom.transformacion.appwommobile.beneficios.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BenefitsResponse(
    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("news")
    var news: List<Benefit>? = null
)
