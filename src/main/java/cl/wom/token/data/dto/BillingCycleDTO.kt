/*
 * Holds a billing cycle's start, finish and next values as nullable strings, read by Gson from
 * JSON keys of the same names.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillingCycleDTO(
    @SerializedName("start")
    val start: String? = null,
    @SerializedName("finish")
    val finish: String? = null,
    @SerializedName("next")
    val next: String? = null
)
