/*
 * Gson-mapped service entry; a new instance holds nombreServicio "1", estado "N" and a null
 * codigoServicio until the caller assigns values.
 */
package cl.wom.transformacion.model.roaming

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ServicioSTradicional (
                @SerializedName("codigoServicio") var codigoServicio:String?=null,
                @SerializedName("nombreServicio") var nombreServicio:String = "1",
                @SerializedName("estado") var estado:String = "N"
        )
