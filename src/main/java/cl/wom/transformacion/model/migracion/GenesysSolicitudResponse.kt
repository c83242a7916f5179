/*
 * Gson-parsed response whose underscore-prefixed JSON keys map to plain properties; each defaults
 * to null when its key is absent.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class GenesysSolicitudResponse(
  @SerializedName("_ok_title")
  var okTitle: String? = null,

  @SerializedName("_action")
  var action: String? = null,

  @SerializedName("_id")
  var id: String? = null,

  @SerializedName("_text")
  var text: String? = null,

  @SerializedName("_dialog_id")
  var dialogId: String? = null
)
