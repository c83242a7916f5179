/*
 * Request body that Gson writes to JSON under the SerializedName keys, with typeFlux "1" and
 * originDevice "ANDROID" by default and lines and rut null until set.
 */
package cl.wom.transformacion.model.vdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitVDICPRequest(
    @SerializedName("typeFlux")
    var typeFlux: String = "1",

    @SerializedName("lines")
    var lines: ArrayList<LinesVDICP>? = null,

    @SerializedName("originDevice")
    var originDevice: String = "ANDROID",

    @SerializedName("rut")
    var rut: String? = null,
)
