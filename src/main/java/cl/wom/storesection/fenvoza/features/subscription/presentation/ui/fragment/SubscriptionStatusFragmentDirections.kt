/*
 * Creates the request from the subscription status screen to the subscription history screen, with
 * an offer code and a retrying flag that both have defaults. The private action class packs both
 * values into a bundle. It also compares, hashes and prints by both fields.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources4.ResourceIds

abstract class SubscriptionStatusFragmentDirections private constructor() {
  public companion object {
    /**
     * Calling with no arguments yields offerCode "" and retrying false, so callers pass only the
     * values that differ.
     */
    public fun toSubscriptionHistory(offerCode: String = "", retrying: Boolean = false):
        NavDirections = ToSubscriptionHistoryAction(offerCode, retrying)

    private class ToSubscriptionHistoryAction(
      private val offerCode: String,
      private val retrying: Boolean,
    ) : NavDirections {
      override fun getActionId(): Int = ResourceIds.actionSubscriptionStatusFragmentToSubscriptionHistoryFragment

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

      // Boolean hashCode is 1231 for true and 1237 for false, so offerCode "A" (hash 65) with
      // retrying true gives 31*65+1231 = 3246.
      public override fun hashCode(): Int {
        var result = offerCode.hashCode()
        result = 31 * result + retrying.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionSubscriptionStatusFragmentToSubscriptionHistoryFragment(offerCode=" + offerCode +
          ", retrying=" + retrying + ")"
    }
  }
}
