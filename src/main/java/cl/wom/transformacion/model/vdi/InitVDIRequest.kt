/*
 * Same request shape as InitVDICPRequest, but its lines list holds LinesVDI entries; the defaults
 * are typeFlux "1" and originDevice "ANDROID".
 */
package cl.wom.transformacion.model.vdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitVDIRequest(
    @SerializedName("typeFlux")
    var typeFlux: String = "1",

    @SerializedName("lines")
    var lines: ArrayList<LinesVDI>? = null,

    @SerializedName("originDevice")
    var originDevice: String = "ANDROID",

    @SerializedName("rut")
    var rut: String? = null,
)
