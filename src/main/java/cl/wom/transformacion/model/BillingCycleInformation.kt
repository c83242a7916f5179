/*
 * Holds one billing cycle's start, end and id as nullable Strings that Gson binds to the annotated
 * JSON keys, kept from shrinking and Java-serializable like the other models.
 */
package cl.wom.transformacion.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class BillingCycleInformation(
    @SerializedName("fechaIncio")
    var fechaIncio: String?=null,
    @SerializedName("fechaFin")
    var fechaFin: String?=null,
    @SerializedName("idCicloFacturacion")
    var idCicloFacturacion: String?=null
) : Serializable {
    /**
     * Dates stay raw Strings and are printed as received.
     */
    override fun toString(): String {
        return "InformacionCicloFacturacion{" +
                "fechaIncio='" + fechaIncio + '\''.toString() +
                ", fechaFin='" + fechaFin + '\''.toString() +
                ", idCicloFacturacion='" + idCicloFacturacion + '\''.toString() +
                '}'.toString()
    }
}
