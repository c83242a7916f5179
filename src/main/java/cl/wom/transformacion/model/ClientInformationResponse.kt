package cl.wom.transformacion.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response que incluye la información del cliente
 *
 * @property informacionCliente Datos del customer
 * @property informacionSuscriptor Datos del subscription
 * @property informacionCuenta Datos de la cuenta
 * @property informacionCicloFacturacion Datos del ciclo de facturación
 */
@Keep
data class ClientInformationResponse (
        @SerializedName("informacionCliente") var informacionCliente: ClientInformation? = null,
        @SerializedName("informacionSuscriptor") var informacionSuscriptor: SubscriberInformation? = null,
        @SerializedName("informacionCuenta") var informacionCuenta: AccountInformation? = null,
        @SerializedName("informacionCicloFacturacion") var informacionCicloFacturacion: BillingCycleInformation? = null,
        @SerializedName("estados") var estados: Estados? = null,
        var cache: Boolean = false
) : Serializable {
    /**
     * Leaves out cache, so two responses differing only in cache print the same, while equals
     * still tells them apart.
     */
    override fun toString(): String {
        // The label differs from the class name; nested values print through their own toString,
        // unset ones as null.
        return "ClienteInformacionObtenerResponse{" +
                "informacionCliente=" + informacionCliente +
                ", informacionSuscriptor=" + informacionSuscriptor +
                ", informacionCuenta=" + informacionCuenta +
                ", informacionCicloFacturacion=" + informacionCicloFacturacion +
                ", estados=" + estados +
                '}'
    }
}
