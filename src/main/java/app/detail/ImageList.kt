package app.detail

import com.google.gson.annotations.SerializedName

/**
 * "imagens" of a product; the screens show the url of the first item.
 */
data class ImageList(
    @SerializedName("items")
    var items: ArrayList<ImageItem>? = arrayListOf()
)
