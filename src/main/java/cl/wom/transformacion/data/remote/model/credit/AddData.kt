/*
 * One optional name/value pair, carried in the additional-data lists of the credit models.
 */
package cl.wom.transformacion.data.remote.model.credit

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AddData(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
)
