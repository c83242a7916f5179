/*
 * Holds per-state installment counts that Gson parses from JSON, one integer each for paid,
 * pending, billed, waived off and accelerated.
 */
package cl.wom.transformacion.data.remote.model.misequipos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class InstallmentStatus(
    @SerializedName("paid")
    var paid: Int,
    @SerializedName("pending")
    var pending: Int,
    @SerializedName("billed")
    var billed: Int,
    @SerializedName("waivedOff")
    var waivedOff: Int,
    @SerializedName("accelerated")
    var accelerated: Int
)
