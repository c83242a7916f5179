/*
 * Top-level client record that nests the client, subscriber, account, billing-cycle and status
 * objects. Each is nullable, but none has a default, so code that builds one must pass all five.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClientDTO(
    @SerializedName("informacionCliente")
    val clientInformationDTO: ClientInformationDTO?,
    @SerializedName("informacionSuscriptor")
    val subscriberInfoDTO: SubscriberInfoDTO?,
    @SerializedName("informacionCuenta")
    val accountInfoDTO: AccountInfoDTO?,
    @SerializedName("informacionCicloFacturacion")
    val billingCycleInfoDTO: BillingCycleInfoDTO?,
    @SerializedName("estados")
    val estadosDTO: EstadosDTO?
)
