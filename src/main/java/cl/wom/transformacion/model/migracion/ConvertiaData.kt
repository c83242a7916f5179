/*
 * Status and contact id pair, both nullable strings that stay null when their JSON keys are
 * absent.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class ConvertiaData(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("contactId")
    var contactId: String? = null
)
