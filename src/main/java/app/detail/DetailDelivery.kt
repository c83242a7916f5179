/*
 * Same delivery fields and JSON keys as Delivery, kept as a separate type for the detail product,
 * with a toString labelled DetailDelivery.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class DetailDelivery(
    @SerializedName("sku")
    var sku: String? = null,

    @SerializedName("hrs")
    var hrs: Boolean? = null,

    @SerializedName("deliveryExpress")
    var deliveryExpress: Boolean? = null,

    @SerializedName("retiroExpress")
    var retiroExpress: Boolean? = null

) {
    override fun toString(): String {
        return "DetailDelivery(sku=$sku, hrs=$hrs, deliveryExpress=$deliveryExpress, retiroExpress=$retiroExpress)"
    }
}
