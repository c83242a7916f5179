/*
 * Same shape as the catalog reply but holding DetailItems, with totalCount read from JSON rather
 * than computed from items.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class DeviceDetailResponse(

    @SerializedName("items")
    var items: ArrayList<DetailItems> = arrayListOf(),

    @SerializedName("totalCount")
    var totalCount: Int? = null

)
