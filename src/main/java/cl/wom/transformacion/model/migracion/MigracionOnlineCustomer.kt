/*
 * Reduced customer record of name, document, serial number and email, mapped by key; every field
 * is nullable and defaults to null.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class MigracionOnlineCustomer(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("document") var document: String? = null,
    @SerializedName("numberSerie") var numberSerie: String? = null,
    @SerializedName("email") var email: String? = null

)
