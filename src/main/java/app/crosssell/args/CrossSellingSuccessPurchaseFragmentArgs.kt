/*
 * Carries three navigation arguments for a fragment and rebuilds them from a Bundle, comparing,
 * hashing and printing them by value. fromBundle reads each key only when it is present and
 * otherwise uses a fixed default, so a partial bundle still yields a full object.
 */
package app.crosssell.args

import android.os.Bundle
import androidx.navigation.NavArgs

class CrossSellingSuccessPurchaseFragmentArgs(
    val showChevron: Boolean,
    val closeActivityOnBack: Boolean,
    val orderId: String
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossSellingSuccessPurchaseFragmentArgs) return false
        if (this.showChevron != other.showChevron) return false
        if (this.closeActivityOnBack != other.closeActivityOnBack) return false
        if (this.orderId != other.orderId) return false
        return true
    }

    override fun hashCode(): Int {
        val result = this.showChevron.hashCode()
        // Folds the three fields as ((showChevron*31)+closeActivityOnBack)*31+orderId, where each
        // term is that field's own hash.
        return (((result * 31) + this.closeActivityOnBack.hashCode()) * 31) + this.orderId.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder().append("CrossSellingSuccessPurchaseFragmentArgs(showChevron=").append(this.showChevron).append(", closeActivityOnBack=").append(this.closeActivityOnBack).append(", orderId=").append(this.orderId).append(")")
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CrossSellingSuccessPurchaseFragmentArgs {
            // The class loader is set before any read so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = CrossSellingSuccessPurchaseFragmentArgs::class.java.classLoader
            val showChevron = if (bundle.containsKey("showChevron")) {
                bundle.getBoolean("showChevron")
            } else {
                false
            }
            val closeActivityOnBack = if (bundle.containsKey("closeActivityOnBack")) {
                bundle.getBoolean("closeActivityOnBack")
            } else {
                true
            }
            val orderId = if (bundle.containsKey("orderId")) {
                // A present key that holds null throws, while an absent key gives an empty order
                // id.
                bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return CrossSellingSuccessPurchaseFragmentArgs(showChevron, closeActivityOnBack, orderId)
        }
    }
}
