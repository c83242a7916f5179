/*
 * Gson model of one asset in userAssets, holding its id, asset type, entity type and role; each is
 * null when absent.
 */
package cl.wom.multiproducto.data.remote.model.UserInfo.Response

import com.google.gson.annotations.SerializedName

data class UsserAsetsResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("assetType")
    var assetType: String? = null,
    @SerializedName("entityType")
    var entityType: String? = null,
    @SerializedName("role")
    var role: String? = null
)
