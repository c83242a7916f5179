package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The OTP step's argument: the line (phone number) the code is sent to. */
data class SubscriptionOtpArgs(val phoneNumber: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionOtpArgs = SubscriptionOtpArgs(bundle.getString("phoneNumber") ?: "")
    }
}
