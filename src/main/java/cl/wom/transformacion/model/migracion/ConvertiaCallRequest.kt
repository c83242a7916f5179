/*
 * Request body for a call, mapped to JSON by Gson; clientName defaults to "App" and the other
 * fields to null.
 */
package cl.wom.transformacion.model.migracion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields from being stripped or renamed by code shrinking.
 */
@Keep
data class ConvertiaCallRequest(
    @SerializedName("clientName")
    var clientName: String? = "App",
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("planName")
    var planName: String? = null,
    @SerializedName("price")
    var price: Long? = null
)
