package cl.wom.transformacion.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Información del subscriptor
 *
 * @property idSuscriptor Identificador del suscriptor
 * @property codigoPlanSuscripcion Código plan suscripción
 * @property nombrePlanSuscripcion Nombre plan suscripción
 * @property tipoSegmento Tipo de segmento de cliente
 * @property estado Estado del subscriptor
 * @property fechaActivacion Fecha de activación del subscriptor
 * @property fechaDesactivacion Fecha de desactivación de subscriptor
 * @property tipoCliente Tipo de cliente
 * @property perfil Perfil de cliente
 * @property perfilamiento Perfilamiento de cliente
 */
@Keep
data class SubscriberInformation (
        @SerializedName("idSuscriptor") var idSuscriptor: String? = null,
        @SerializedName("codigoPlanSuscripcion") var codigoPlanSuscripcion: String? = null,
        @SerializedName("nombrePlanSuscripcion") var nombrePlanSuscripcion: String? = null,
        @SerializedName("tipoSegmento") var tipoSegmento: String? = null,
        @SerializedName("estado") var estado: String? = null,
        @SerializedName("fechaActivacion") var fechaActivacion: String? = null,
        @SerializedName("fechaDesactivacion") var fechaDesactivacion: String? = null,
        @SerializedName("tipoCliente") var tipoCliente: String? = null,
        @SerializedName("perfil") var perfil: String? = null,
        @SerializedName("perfilamiento") var perfilamiento: String? = null
) : Serializable {
    /**
     * Written by hand so every value appears in single quotes; this is the text shown for
     * informacionSuscriptor in ClientInformationResponse.toString.
     */
    override fun toString(): String {
        // The label is not the class name. A null field prints as 'null', like the string "null",
        // so the two look alike here. Dates print as the raw strings received.
        return "InformacionSuscriptor{" +
                "idSuscriptor='" + idSuscriptor + '\'' +
                ", codigoPlanSuscripcion='" + codigoPlanSuscripcion + '\'' +
                ", nombrePlanSuscripcion='" + nombrePlanSuscripcion + '\'' +
                ", tipoSegmento='" + tipoSegmento + '\'' +
                ", estado='" + estado + '\'' +
                ", fechaActivacion='" + fechaActivacion + '\'' +
                ", fechaDesactivacion='" + fechaDesactivacion + '\'' +
                ", tipoCliente='" + tipoCliente + '\'' +
                ", perfil='" + perfil + '\'' +
                ", perfilamiento='" + perfilamiento + '\'' +
                '}'
    }
}
