/*
 * This is the payment history request body, mapped by Gson to numeroCliente, fechaInicio and
 * fechaTermino. All three fields are mutable and default to empty strings.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialpagos.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestHistorialDePago(
    @SerializedName("numeroCliente")
    var numeroCliente: String = "",
    @SerializedName("fechaInicio")
    var fechaInicio: String = "",
    @SerializedName("fechaTermino")
    var fechaTermino: String = ""
) {
    /**
     * This replaces the data-class string with its own labels. The client number appears as
     * numeroSuscriptor and the end date as fechaFin, which differ from the JSON keys.
     */
    override fun toString(): String {
        return "ClienteFacturaHistoricoObtenerOpRequest{" +
                "numeroSuscriptor='" + numeroCliente + '\'' +
                ", fechaInicio='" + fechaInicio + '\'' +
                ", fechaFin='" + fechaTermino + '\'' +
                '}'
    }
}
