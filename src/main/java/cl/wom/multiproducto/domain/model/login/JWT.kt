/*
 * Gson model holding one Long exp value, null when absent.
 */
package cl.wom.multiproducto.domain.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JWT(
    @SerializedName("exp") var exp: Long? = null
)
