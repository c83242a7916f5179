/*
 * Three optional role flags for the user, each null rather than false when its key is missing.
 */
package cl.wom.multiproducto.data.remote.model.darkside

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("isAdmin")
    val isAdmin: Boolean? = null,
    @SerializedName("isWom")
    val isWom: Boolean? = null,
    @SerializedName("isWompay")
    val isWompay: Boolean? = null
)
