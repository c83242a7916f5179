/*
 * Holds one status entry that Gson maps from JSON under the annotated keys and that @Parcelize
 * makes parcelable; every field is nullable and defaults to null.
 */
package cl.wom.transformacion.model.tracking

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Keep
@Parcelize
data class Status(
    @SerializedName("date")
    var date: Date? = null,
    @SerializedName("tag")
    var tag:String? = null,
    @SerializedName("code")
    var code:String? = null,
    @SerializedName("group")
    var group:String? = null
):Parcelable
