package cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The insured device.
 */
@Keep
data class RealizingResource(
    @SerializedName ("id")
    var id: String?,
    @SerializedName ("deviceSku")
    var deviceSku: String?,
    @SerializedName ("brand")
    var brand: String?,
    @SerializedName ("model")
    var model: String?
)
