/*
 * Wraps the list of StoreDTO entries found under the availableStores JSON key.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoresDTO (
    @SerializedName("availableStores") val availableStores: List<StoreDTO>
)
