package cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Insurance product: its coverage ("damage", ...) and name.
 */
@Keep
data class ProductSpecification(
    @SerializedName ("coverage")
    var coverage: String?,
    @SerializedName ("name")
    var name: String?
)
