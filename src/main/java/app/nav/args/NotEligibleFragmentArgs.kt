package app.nav.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * This type-safe helper class is used by Navigation when navigating to fragments or screens,
 * and accessing the arguments passed to them.
 */
data class NotEligibleFragmentArgs (
        val offerCode: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotEligibleFragmentArgs {
            // The class loader is set before any read so that unparcelled values resolve against
            // this app's classes.
            bundle.setClassLoader(NotEligibleFragmentArgs::class.java.classLoader)
            val __offerCode : String
            // A missing offerCode defaults to "". A key that is present but null throws.
            if (bundle.containsKey("offerCode")) {
                __offerCode = bundle.getString("offerCode") ?: throw IllegalArgumentException(
                        "Argument \"offerCode\" is marked as non-null but was passed a null value.")
            } else {
                __offerCode = ""
            }
            return NotEligibleFragmentArgs(__offerCode)
        }
    }
}
