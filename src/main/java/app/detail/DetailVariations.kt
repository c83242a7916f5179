/*
 * Pairs a total with a DetailNodes list, which starts empty when the key is absent.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class DetailVariations(

    @SerializedName("total")
    var total: Int? = null,

    @SerializedName("nodes")
    var nodes: ArrayList<DetailNodes> = arrayListOf()

)
