/*
 * Plan fields read by Gson, each an optional string left null when its key is absent.
 */
package cl.wom.multiproducto.data.remote.model.darkside

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinkers renaming fields Gson reads reflectively.
 */
@Keep
data class Plan(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("segment")
    val segment: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("profile")
    val profile: String? = null,
    @SerializedName("ratePlan")
    val ratePlan: String? = null
)
