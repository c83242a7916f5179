/*
 * Holds the three required Navigation arguments for the subscription-in-process screen:
 * orderNumber, offerCode and actionType. None has a default. fromBundle throws
 * IllegalArgumentException when any of them is missing or null, so a built instance always has all
 * three.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import java.io.Serializable

/**
 * This type-safe helper class is used by Navigation when navigating to fragments or screens,
 * and accessing the arguments passed to them.
 */
data class SubscriptionInProcessFragmentArgs (
        val orderNumber: String,
        val offerCode: String,
        val actionType: ActionType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionInProcessFragmentArgs {
            bundle.setClassLoader(SubscriptionInProcessFragmentArgs::class.java.classLoader)
            val __orderNumber : String
            if (bundle.containsKey("orderNumber")) {
                __orderNumber = bundle.getString("orderNumber") ?: throw IllegalArgumentException(
                        "Argument \"orderNumber\" is marked as non-null but was passed a null value.")
            } else {
                // Unlike the optional arguments elsewhere, a missing key is an error here rather
                // than a fallback value.
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __offerCode : String
            if (bundle.containsKey("offerCode")) {
                __offerCode = bundle.getString("offerCode") ?: throw IllegalArgumentException(
                        "Argument \"offerCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"offerCode\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __actionType : ActionType
            if (bundle.containsKey("actionType")) {
                // This checks the class at runtime, not the stored value. Java enums implement
                // Serializable, so an enum ActionType passes. A type that is neither Parcelable
                // nor Serializable throws UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(ActionType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
                    // The value comes back untyped and is cast to ActionType?. A stored null
                    // throws IllegalArgumentException, and a stored value of another type fails
                    // the cast with ClassCastException.
                    __actionType = bundle.get("actionType") as ActionType? ?: throw IllegalArgumentException(
                            "Argument \"actionType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                            ActionType::class.java.name +
                                    " must implement Parcelable or Serializable or must" +
                                    " be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionType\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // The argument order passed here must match the constructor: orderNumber, offerCode,
            // actionType.
            return SubscriptionInProcessFragmentArgs(__orderNumber, __offerCode, __actionType)
        }
    }
}
