/*
 * Holds four values parsed from a JSON reply: two URLs, an offer id and an attempts flag.
 */
package cl.wom.multiproducto.data.remote.model.login.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseNetflixHiring(
    @SerializedName("queryUrl")
    val queryUrl: String = "",
    @SerializedName("redirectUrl")
    val redirectUrl: String = "",
    @SerializedName("offerId")
    val offerId: String = "",
    @SerializedName("maximumAttempts")
    val maximumAttempts: Boolean = false
)
