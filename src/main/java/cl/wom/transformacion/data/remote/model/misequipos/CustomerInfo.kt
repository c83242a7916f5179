/*
 * Maps a customer's rut and total due debt; Gson reads the debt from the key spelled
 * totatlDueDebt.
 */
package cl.wom.transformacion.data.remote.model.misequipos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerInfo(
    @SerializedName("rut")
    var rut: String,
    @SerializedName("totatlDueDebt")
    var totatlDueDebt: Int
)
