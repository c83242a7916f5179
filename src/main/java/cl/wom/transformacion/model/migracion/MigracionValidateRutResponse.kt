/*
 * @Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
package cl.wom.transformacion.model.migracion

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MigracionValidateRutResponse(
    @SerializedName("locked")
    var locked: Boolean? = null,
    @SerializedName("commercialInformation")
    var commercialInformation: CommercialInformation? = null,
    @SerializedName("vdi")
    var vdi: Boolean? = false
)
