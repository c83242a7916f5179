/*
 * Gson-mapped complementary service entry; unless overridden, each instance carries accion "1" and
 * realizarCargo "N", leaving only codigoOferta to set.
 */
package cl.wom.transformacion.model.roaming

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ServicioComplementario (
                @SerializedName("codigoOferta") var codigoOferta:String?=null,
                @SerializedName("accion") var accion:String = "1",
                @SerializedName("realizarCargo") var realizarCargo:String = "N"
            )
