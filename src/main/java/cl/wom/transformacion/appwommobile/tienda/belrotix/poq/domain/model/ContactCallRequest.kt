package cl.wom.transformacion.appwommobile.tienda.belrotix.poq.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request de nombre y apellidos de los usuarios.
 * para realizar llamadas C2C.
 */
@Keep
data class ContactCallRequest(
    /**
     * NOMBRES DEL CLIENTE
     */
    @SerializedName("firstname")
    val firstname: String,
    /**
     * APELLIDOS DEL CLIENTE
     */
    @SerializedName("lastname")
    val lastname: String,
    /**
     * CORREO DEL CLIENTE
     */
    @SerializedName("email")
    val email: String,
    /**
     * SKU
     */
    @SerializedName("sku")
    val sku: String
)
