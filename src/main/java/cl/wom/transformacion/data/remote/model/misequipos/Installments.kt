/*
 * Describes one installment agreement as Gson reads it: its ID, an isFBB flag kept as a string,
 * and the nested status counts.
 */
package cl.wom.transformacion.data.remote.model.misequipos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Installments(
    @SerializedName("isFBB")
    var isFBB: String,
    @SerializedName("installmentAgreementID")
    var installmentAgreementID: String,
    @SerializedName("installmentStatus")
    var installmentStatus: InstallmentStatus
)
