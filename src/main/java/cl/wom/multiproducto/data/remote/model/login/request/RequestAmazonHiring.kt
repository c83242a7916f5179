/*
 * Gson request body that sends one offer ID under "offerId"; the field has a default value.
 */
package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

data class RequestAmazonHiring(
    @SerializedName("offerId")
    val offerId: String = ""
)
