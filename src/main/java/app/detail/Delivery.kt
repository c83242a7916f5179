/*
 * Delivery options nested under a product's delivery key, each flag a nullable Boolean that stays
 * null when no value is supplied.
 */
package app.detail

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor.
 */
data class Delivery(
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
        return "Delivery(sku=$sku, hrs=$hrs, deliveryExpress=$deliveryExpress, retiroExpress=$retiroExpress)"
    }
}
