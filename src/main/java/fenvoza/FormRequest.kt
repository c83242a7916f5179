package fenvoza

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the carrier-billing purchase history query: the line, the date range and the offer
 * whose purchases are listed (e.g. "SPOTIFY").
 */
@Keep
data class FormRequest(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("fecha_desde")
    val fechaDesde: String?,
    @SerializedName("fecha_hasta")
    val fechaHasta: String?,
    @SerializedName("oferta")
    val oferta: String?
)
