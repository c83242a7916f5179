/*
 * Provides the navigation action from the request-in-process screen to subscription history,
 * carrying an offer code and a retrying flag. The abstract class with a private constructor cannot
 * be created. Its companion factory builds a private action that writes both fields into a new
 * Bundle under "offerCode" and "retrying", and whose equality and hash follow both fields.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

abstract class RequestInProcessDirections private constructor() {
  private class ActionRequestInProcessToSubscriptionHistory(
    public val offerCode: String,
    public val retrying: Boolean,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_RequestInProcessFragment_to_SubscriptionHistoryFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("offerCode", this.offerCode)
        result.putBoolean("retrying", this.retrying)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionRequestInProcessToSubscriptionHistory) return false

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
        "ActionRequestInProcessFragmentToSubscriptionHistoryFragment(offerCode=$offerCode, retrying=$retrying)"
  }

  public companion object {
    /**
     * The defaults mean both keys are written even when the caller passes nothing.
     */
    public fun actionToSubscriptionHistory(offerCode: String = "", retrying: Boolean = false):
        NavDirections = ActionRequestInProcessToSubscriptionHistory(offerCode, retrying)
  }
}
