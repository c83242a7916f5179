/*
 * Holds a client's commercial details as Gson maps them by their serialized names; every field is
 * nullable and defaults to null, and credit, kept as text, is read as a number only on demand.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class CommercialInformation(
    @SerializedName("newClient")
    var newClient: Boolean? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("debt")
    var debt: Boolean? = null,
    @SerializedName("credit")
    var credit: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("billingCycle")
    var billingCycle: Int? = null,
    @SerializedName("billingMonth")
    var billingMonth: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
) {
    // Credit as a number; 0 when it is missing or not a valid integer
    fun creditValue(): Int {
        return try {
            // A null credit throws here and lands in the catch like "abc" does; "15" gives 15.
            Integer.parseInt(credit!!)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * "0", "-5" and a missing credit all give false.
     */
    fun isCreditPositive() = creditValue() > 0
}
