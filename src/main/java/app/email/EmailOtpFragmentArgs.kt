/*
 * Turns a navigation Bundle into typed arguments. "email" is required and must not be null, while
 * "fromInputEmail" is optional and defaults to false.
 */
package app.email

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailOtpFragmentArgs(
    val email: String,
    val fromInputEmail: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailOtpFragmentArgs {
            bundle.classLoader = EmailOtpFragmentArgs::class.java.classLoader
            val email: String?
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                // A key that is present but null fails here. A key that is missing fails on the
                // else branch. Both cases throw IllegalArgumentException.
                requireNotNull(email) { "Argument \"email\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return EmailOtpFragmentArgs(
                email = email,
                fromInputEmail = if (bundle.containsKey("fromInputEmail")) bundle.getBoolean("fromInputEmail") else false
            )
        }
    }
}
