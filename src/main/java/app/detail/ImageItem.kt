/*
 * Holds one image url, read by Gson from the "url" key.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class ImageItem(
    @SerializedName("url")
    var url: String? = null
)
