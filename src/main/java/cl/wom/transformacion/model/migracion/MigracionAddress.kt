/*
 * Models a postal address as nullable strings that Gson maps to the JSON keys named in each
 * annotation.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON leaves its field null.
 */
data class MigracionAddress (@SerializedName("streetNumber") var streetNumber: String? = null,
                             @SerializedName("streetName") var streetName: String? = null,
                             @SerializedName("region") var region: String? = null,
                             @SerializedName("province") var province: String? = null,
                             @SerializedName("commune") var commune: String? = null,
                             @SerializedName("city") var city: String? = null,
                             @SerializedName("zipCode") var zipCode: String? = null) {
}
