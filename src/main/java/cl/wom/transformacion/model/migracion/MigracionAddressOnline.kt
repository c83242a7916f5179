/*
 * Models a shorter address than MigracionAddress, keeping street, region, province and commune but
 * no city or zip code.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

/**
 * Any field missing from the JSON stays null.
 */
data class MigracionAddressOnline (@SerializedName("streetNumber") var streetNumber: String? = null,
                                   @SerializedName("streetName") var streetName: String? = null,
                                   @SerializedName("region") var region: String? = null,
                                   @SerializedName("province") var province: String? = null,
                                   @SerializedName("commune") var commune: String? = null){

}
