/*
 * Holds the three navigation arguments of a loading dialog (an action type, an offer code and a
 * message) and rebuilds them from a Bundle. In fromBundle the two strings fall back to an empty
 * string when their key is absent, while actionType is required and its absence throws. Equality
 * and hashing cover all three values, so two instances read from equal Bundles compare equal.
 */
package app.fenvoza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import java.io.Serializable

class FenvoZaLoadingDialogArgs(
    private val actionType: ActionType,
    private val offerCode: String,
    private val message: String
) : NavArgs {

    fun getActionType(): ActionType {
        return actionType
    }

    fun getMessage(): String {
        return message
    }

    fun getOfferCode(): String {
        return offerCode
    }

    /**
     * Two instances are equal only when all three fields match, the same fields that hashCode
     * mixes with the multiplier 31; a change to one method needs the same change in the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FenvoZaLoadingDialogArgs) return false

        if (actionType != other.actionType) return false
        if (offerCode != other.offerCode) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + offerCode.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "FenvoZaLoadingDialogFragmentArgs(" +
                "actionType=" + actionType + ", " +
                "offerCode=" + offerCode + ", " +
                "message=" + message + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FenvoZaLoadingDialogArgs {
            // The class loader is set first so the Bundle can unparcel the ActionType value read
            // below.
            bundle.classLoader = FenvoZaLoadingDialogArgs::class.java.classLoader
            // A key that is present but holds null throws, unlike an absent key, which yields an
            // empty string.
            val offerCode =
                if (bundle.containsKey("offerCode")
                ) {
                    bundle.getString("offerCode") ?: throw IllegalArgumentException(
                        "Argument \"offerCode\" is marked as non-null but was passed a null value."
                    )
                } else ""

            val message =
                if (bundle.containsKey("message")
                ) {
                    bundle.getString("message") ?: throw IllegalArgumentException(
                        "Argument \"message\" is marked as non-null but was passed a null value."
                    )
                } else ""

            if (bundle.containsKey("actionType")) {

                // This tests the declared class, not the stored value, so the result is fixed per
                // build. Kotlin enums extend java.lang.Enum, which is Serializable, so an enum
                // ActionType passes.
                if (Parcelable::class.java.isAssignableFrom(ActionType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ActionType::class.java)
                ) {

                    // A stored value of another type fails the cast with ClassCastException rather
                    // than the null message.
                    return FenvoZaLoadingDialogArgs(
                        bundle.get("actionType") as ActionType? ?: throw IllegalArgumentException(
                            "Argument \"actionType\" is marked as non-null but was passed a null value."
                        ), offerCode, message
                    )
                } else {
                    throw UnsupportedOperationException(
                        ActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
