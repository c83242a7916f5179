/*
 * Carries the buyer's name, last name and email, sent under the clientInformation key of
 * CartRequest.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClientInformationRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("email")
    val email: String
)
