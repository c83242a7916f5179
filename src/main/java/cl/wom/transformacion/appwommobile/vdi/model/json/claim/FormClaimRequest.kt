/*
 * Holds a claim form as a Gson-mapped request body; every field is nullable and defaults to null,
 * so a caller names only the fields it fills.
 */
package cl.wom.transformacion.appwommobile.vdi.model.json.claim

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FormClaimRequest(
    @SerializedName("affectedSubscriberNumber")
    val affectedSubscriberNumber: String? = null,
    @SerializedName("subscriberContactNumber")
    val subscriberContactNumber: String? = null,
    @SerializedName("documentNumber")
    val documentNumber: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("complainType")
    val complainType: String? = null,
    @SerializedName("attentionDetail")
    val attentionDetail: String? = null,
    @SerializedName("attachments")
    val attachments: List<Any?>? = null
)
