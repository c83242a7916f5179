/*
 * Request body holding only the document number, sent under documentNumber.
 */
package cl.wom.transformacion.model.migracion

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MigrationRutRequest(
    @SerializedName("documentNumber")
    var documentNumber: String? = null
)
