/*
 * Builds the navigation request from the subscription info screen to the OTP screen, carrying a
 * phone number. A caller gets a NavDirections from toSubscriptionOtp and hands it to the
 * navigation library. The library then reads the action id and the argument bundle from that
 * object.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources4.ResourceIds

abstract class SubscriptionInfoFragmentDirections private constructor() {
  public companion object {
    public fun toSubscriptionOtp(phoneNumber: String): NavDirections =
        ToSubscriptionOtpAction(phoneNumber)

    private class ToSubscriptionOtpAction(
      private val phoneNumber: String,
    ) : NavDirections {
      public override fun getActionId(): Int = ResourceIds.actionSubscriptionInfoFragmentToSubscriptionOtpFragment

      // Builds a new Bundle on each call and stores the number under the "phoneNumber" key.
      public override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("phoneNumber", this.phoneNumber)
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToSubscriptionOtpAction) return false
        if (phoneNumber != other.phoneNumber) return false
        return true
      }

      // The hash depends only on phoneNumber, which matches equals, so two requests for the same
      // number behave as the same key.
      public override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionSubscriptionInfoFragmentToSubscriptionOtpFragment(phoneNumber=" + phoneNumber + ")"
    }
  }
}
