/*
 * Gson-parsed response; every property defaults to null, so keys missing from the JSON stay null.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class ConvertiaResponse(
  @SerializedName("status")
  var status: String? = null,

  @SerializedName("description")
  var description: String? = null,

  @SerializedName("data")
  var data: ConvertiaData? = null
)
