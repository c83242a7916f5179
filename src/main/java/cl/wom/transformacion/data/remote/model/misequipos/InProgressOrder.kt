/*
 * Holds an order's custOrderNbr, custOrderState text and subsEventID, each read by Gson from the
 * same-named JSON key.
 */
package cl.wom.transformacion.data.remote.model.misequipos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InProgressOrder(
    @SerializedName("custOrderNbr")
    var custOrderNbr: Int,
    @SerializedName("custOrderState")
    var custOrderState: String,
    @SerializedName("subsEventID")
    var subsEventID: Int
)
