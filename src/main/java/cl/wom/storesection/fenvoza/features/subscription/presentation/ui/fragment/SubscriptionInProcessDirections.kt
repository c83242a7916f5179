/*
 * Supplies two navigation actions out of the subscription-in-process screen. One goes to
 * subscription history with an offer code and a retrying flag packed into a Bundle; the other
 * carries only an action id. Construction goes through the companion, since the outer class is
 * abstract with a private constructor. The history action compares and hashes by both of its
 * fields.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

abstract class SubscriptionInProcessDirections private constructor() {
  private class ActionSubscriptionInProcessToSubscriptionHistory(
    public val offerCode: String,
    public val retrying: Boolean,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_SubscriptionInProcessFragment_to_SubscriptionHistoryFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("offerCode", this.offerCode)
        result.putBoolean("retrying", this.retrying)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSubscriptionInProcessToSubscriptionHistory) return false

      if (this.offerCode != other.offerCode) return false
      if (this.retrying != other.retrying) return false
      return true
    }

    override fun hashCode(): Int {
      var result = offerCode.hashCode()
      result = 31 * result + retrying.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionSubscriptionInProcessFragmentToSubscriptionHistoryFragment(offerCode=$offerCode, retrying=$retrying)"
  }

  public companion object {
    public fun actionToSubscriptionHistory(offerCode: String = "", retrying: Boolean = false):
        NavDirections = ActionSubscriptionInProcessToSubscriptionHistory(offerCode, retrying)

    /**
     * ActionOnlyNavDirections holds just the id, so the destination gets an empty argument Bundle
     * from this action.
     */
    public fun actionWithoutArguments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SubscriptionInProcessFragment_without_arguments)
  }
}
