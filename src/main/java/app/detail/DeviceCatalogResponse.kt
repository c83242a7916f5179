/*
 * Top-level catalog reply holding CatalogItem entries and a separately parsed totalCount, with
 * items starting as an empty list.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class DeviceCatalogResponse(

    @SerializedName("items")
    var items: ArrayList<CatalogItem> = arrayListOf(),

    @SerializedName("totalCount")
    var totalCount: Int? = null

)
