/*
 * Holds the Navigation arguments for the subscription-history screen. offerCode defaults to "" and
 * retrying defaults to false, and fromBundle reads both back from a Bundle.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * This type-safe helper class is used by Navigation when navigating to fragments or screens,
 * and accessing the arguments passed to them.
 */
data class SubscriptionHistoryFragmentArgs (
        val offerCode: String = "",
        val retrying: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionHistoryFragmentArgs {
            bundle.setClassLoader(SubscriptionHistoryFragmentArgs::class.java.classLoader)
            val __offerCode : String
            if (bundle.containsKey("offerCode")) {
                // Same rule as the other string arguments: missing gives "", a stored null throws
                // IllegalArgumentException.
                __offerCode = bundle.getString("offerCode") ?: throw IllegalArgumentException(
                        "Argument \"offerCode\" is marked as non-null but was passed a null value.")
            } else {
                __offerCode = ""
            }
            val __retrying : Boolean
            if (bundle.containsKey("retrying")) {
                // getBoolean is only reached when the key exists, so retrying is true only when
                // the Bundle explicitly holds true.
                __retrying = bundle.getBoolean("retrying")
            } else {
                __retrying = false
            }
            return SubscriptionHistoryFragmentArgs(__offerCode, __retrying)
        }
    }
}
