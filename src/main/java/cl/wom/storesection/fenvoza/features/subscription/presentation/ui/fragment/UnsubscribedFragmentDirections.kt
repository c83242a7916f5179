/*
 * Creates the request from the unsubscribed screen to the subscription history screen, with its
 * own action id. It takes the same offerCode and retrying arguments, with the same defaults, as
 * the status screen's request.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources4.ResourceIds

abstract class UnsubscribedFragmentDirections private constructor() {
  public companion object {
    public fun toSubscriptionHistory(offerCode: String = "", retrying: Boolean = false):
        NavDirections = ToSubscriptionHistoryAction(offerCode, retrying)

    /**
     * This is a separate nested type from the one of the same name in
     * SubscriptionStatusFragmentDirections. Requests from the two screens are therefore never
     * equal, even when their arguments match.
     */
    private class ToSubscriptionHistoryAction(
      private val offerCode: String,
      private val retrying: Boolean,
    ) : NavDirections {
      override fun getActionId(): Int = ResourceIds.actionUnsubscribedFragmentToSubscriptionHistoryFragment

      // Uses the same "offerCode" and "retrying" keys as the status screen's request, so the
      // history screen gets one argument shape from either source.
      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("offerCode", this.offerCode)
          result.putBoolean("retrying", this.retrying)
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToSubscriptionHistoryAction) return false
        if (offerCode != other.offerCode) return false
        if (retrying != other.retrying) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = offerCode.hashCode()
        result = 31 * result + retrying.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionUnsubscribedFragmentToSubscriptionHistoryFragment(offerCode=" + offerCode +
          ", retrying=" + retrying + ")"
    }
  }
}
