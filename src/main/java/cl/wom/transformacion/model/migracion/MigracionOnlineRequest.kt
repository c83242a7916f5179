/*
 * Groups four nested request sections, each under its own JSON key and defaulting to a fresh empty
 * instance, so no section starts null.
 */
package cl.wom.transformacion.model.migracion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MigracionOnlineRequest(
    @SerializedName("customerInformation") var customerInformation: MigracionOnlineCustomer = MigracionOnlineCustomer(),
    @SerializedName("accountInformation") var accountInformation: MigracionAccountOnline = MigracionAccountOnline(),
    @SerializedName("suscriberInformation") var suscriberInformation: MigracionSuscriberInformation = MigracionSuscriberInformation(),
    @SerializedName("address") var address: MigracionAddressOnline = MigracionAddressOnline()
)
