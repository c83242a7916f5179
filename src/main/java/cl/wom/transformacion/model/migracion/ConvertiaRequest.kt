/*
 * Gson request body whose token and action carry defaults, so a caller may set only contactData
 * before serializing.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class ConvertiaRequest (
  @SerializedName("serviceToken")
  var serviceToken: String? = "YOUR_SERVICE_TOKEN",

  @SerializedName("serviceAction")
  var serviceAction: String? = "c2c",

  @SerializedName("contactData")
  var contactData: ConvertiaContactData? = null)
