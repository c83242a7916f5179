/*
 * Request body with four nested sections, each written by Gson under the JSON key in its
 * SerializedName.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so every section starts as an empty instance, not null.
 */
data class MigracionSolicitudRequest(
    @SerializedName("customerInformation")
    var customerInformation: MigracionCustomerInformation = MigracionCustomerInformation(),
    @SerializedName("accountInformation")
    var accountInformation: MigracionAccountInformation = MigracionAccountInformation(),
    @SerializedName("suscriberInformation")
    var suscriberInformation: MigracionSuscriberInformation = MigracionSuscriberInformation(),
    @SerializedName("address")
    var address: MigracionAddress = MigracionAddress()
)
