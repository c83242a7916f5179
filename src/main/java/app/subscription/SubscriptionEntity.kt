/*
 * Holds one subscription record with a required id and eleven nullable fields, and gives it value
 * semantics by hand. equals and hashCode both cover all twelve fields in the same order, and
 * toString lists them all.
 */
package app.subscription

class SubscriptionEntity(
    val id: Int,
    val providerId: Int?,
    val subscriptionId: Long?,
    val productId: Int?,
    val productName: String?,
    val shortcode: String?,
    val createdAt: String?,
    val lastChargeAt: String?,
    val nextChargeAt: String?,
    val active: Int?,
    val billingCodePrice: Int?,
    val billingPeriod: String?
) {
    /**
     * The same reference returns true at once. After that each field is compared with ==, so two
     * nulls count as equal and a null never equals a non-null value. Any new field must be added
     * here and in hashCode together.
     */
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is SubscriptionEntity) return false
        if (id != other.id) return false
        if (providerId != other.providerId) return false
        if (subscriptionId != other.subscriptionId) return false
        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (shortcode != other.shortcode) return false
        if (createdAt != other.createdAt) return false
        if (lastChargeAt != other.lastChargeAt) return false
        if (nextChargeAt != other.nextChargeAt) return false
        if (active != other.active) return false
        if (billingCodePrice != other.billingCodePrice) return false
        if (billingPeriod != other.billingPeriod) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each field as 31 * result + hash, with null contributing 0.
        // For example, id 1 with a null providerId gives 31 * 1 + 0 = 31 before subscriptionId is
        // added. Int overflow wraps silently.
        var result = id.hashCode()
        result = 31 * result + (providerId?.hashCode() ?: 0)
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (shortcode?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (lastChargeAt?.hashCode() ?: 0)
        result = 31 * result + (nextChargeAt?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (billingCodePrice?.hashCode() ?: 0)
        result = 31 * result + (billingPeriod?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field by label, in constructor order.
     */
    override fun toString(): String {
        return "SubscriptionEntity(id=$id, providerId=$providerId, subscriptionId=$subscriptionId, producctId=$productId, productName=$productName, shortcode=$shortcode, createdAt=$createdAt, lastChargeAt=$lastChargeAt, nextChargeAt=$nextChargeAt, active=$active, billingCodePrice=$billingCodePrice, billingPeriod=$billingPeriod)"
    }


}
