package fenvoza

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the carrier-billing purchase history query: the line, the date range and the provider
 * whose purchases are listed (e.g. "SPOTIFY").
 */
@Keep
data class FormRequest(
    @SerializedName("numeroSuscriptor")
    val numeroSuscriptor: String?,
    @SerializedName("fechaInicio")
    val fechaInicio: String?,
    @SerializedName("fechaFin")
    val fechaFin: String?,
    @SerializedName("proveedor")
    val proveedor: String?
)
