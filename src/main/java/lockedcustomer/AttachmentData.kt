package lockedcustomer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The locked-customer register's request: the line's data, as the migration flow hands it in. */
@Keep
data class AttachmentData(
    @SerializedName("content") val content: String? = null
)
