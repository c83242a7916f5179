/*
 * Gson maps each nullable String property to the JSON key in its @SerializedName, and absent keys
 * leave the default null. @Keep guards the class against shrinking, and Serializable permits Java
 * serialization.
 */
package cl.wom.transformacion.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AccountInformation(
    @SerializedName("codigoCuenta")
    var codigoCuenta: String?=null,
    @SerializedName("formaPago")
    var formaPago: String?=null,
    @SerializedName("numeroPagador")
    var numeroPagador: String?=null,
    @SerializedName("estadoCuenta")
    var estadoCuenta: String?=null
) : Serializable {
    /**
     * Null fields print inside quotes, for example formaPago='null'.
     */
    override fun toString(): String {
        return "InformacionCuenta{" +
                "codigoCuenta='" + codigoCuenta + '\''.toString() +
                ", formaPago='" + formaPago + '\''.toString() +
                ", numeroPagador='" + numeroPagador + '\''.toString() +
                ", estadoCuenta='" + estadoCuenta + '\''.toString() +
                '}'.toString()
    }
}
