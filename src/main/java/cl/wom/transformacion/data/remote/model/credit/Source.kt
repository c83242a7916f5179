/*
 * The origin of a credit request (branch, channel, app id and user), plus optional extra
 * name/value pairs.
 */
package cl.wom.transformacion.data.remote.model.credit

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Source(
    @SerializedName("branch")
    val branch: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("idApp")
    val idApp: String? = null,
    @SerializedName("sourceAddData")
    val sourceAddData: List<AddData?>? = null,
    @SerializedName("user")
    val user: String? = null
)
