/*
 * One entry of InitVDICPRequest.lines, holding the new plan price as a string.
 */
package cl.wom.transformacion.model.vdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinesVDICP(
    @SerializedName("newPlanPrice")
    var newPlanPrice: String? = null,
)
