/*
 * Holds the two Navigation arguments for the new-subscription screen, offerCode and serviceTitle.
 * Both are optional and default to an empty string. fromBundle rebuilds the holder from a Bundle.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * This type-safe helper class is used by Navigation when navigating to fragments or screens,
 * and accessing the arguments passed to them.
 */
data class NewSubscriptionFragmentArgs (
        val offerCode: String = "",
        val serviceTitle: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewSubscriptionFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its values with
            // this app's classes.
            bundle.setClassLoader(NewSubscriptionFragmentArgs::class.java.classLoader)
            val __offerCode : String
            // An absent key falls back to "". A key that is present but holds null throws
            // IllegalArgumentException, so the constructor never receives null.
            if (bundle.containsKey("offerCode")) {
                __offerCode = bundle.getString("offerCode") ?: throw IllegalArgumentException(
                        "Argument \"offerCode\" is marked as non-null but was passed a null value.")
            } else {
                __offerCode = ""
            }
            val __serviceTitle : String
            // serviceTitle follows the same rule as offerCode: default when absent, exception when
            // null.
            if (bundle.containsKey("serviceTitle")) {
                __serviceTitle = bundle.getString("serviceTitle") ?: throw IllegalArgumentException(
                        "Argument \"serviceTitle\" is marked as non-null but was passed a null value.")
            } else {
                __serviceTitle = ""
            }
            return NewSubscriptionFragmentArgs(__offerCode, __serviceTitle)
        }
    }
}
