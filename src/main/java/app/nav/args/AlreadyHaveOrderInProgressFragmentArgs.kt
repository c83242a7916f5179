package app.nav.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * This type-safe helper class is used by Navigation when navigating to fragments or screens,
 * and accessing the arguments passed to them.
 */
data class AlreadyHaveOrderInProgressFragmentArgs (
        val serviceTitle: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlreadyHaveOrderInProgressFragmentArgs {
            // The class loader must be set before any read so that values unparcelled from the
            // bundle resolve against this app's classes.
            bundle.setClassLoader(AlreadyHaveOrderInProgressFragmentArgs::class.java.classLoader)
            val __serviceTitle : String
            // A missing key falls back to "", but a key that is present with a null value throws.
            if (bundle.containsKey("serviceTitle")) {
                __serviceTitle = bundle.getString("serviceTitle") ?: throw IllegalArgumentException(
                        "Argument \"serviceTitle\" is marked as non-null but was passed a null value.")
            } else {
                __serviceTitle = ""
            }
            return AlreadyHaveOrderInProgressFragmentArgs(__serviceTitle)
        }
    }
}
