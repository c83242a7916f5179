/*
 * Builds the navigation actions that leave the new-subscription screen: one toward a not-eligible
 * screen carrying an offer code, and one toward subscription history carrying an offer code and a
 * retrying flag. The outer class is abstract with a private constructor, so callers get actions
 * only through the companion factories, which return the private classes typed as NavDirections.
 * Each action reports a fixed action id, packs its fields into a fresh Bundle on every
 * getArguments call, and compares by value.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

abstract class NewSubscriptionDirections private constructor() {
  private class ActionToNotEligibleFragment(
    public val offerCode: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_NewSubscriptionFragment_to_NotEligibleFragment

    /**
     * The Bundle keys are the names the destination receives the values under, so renaming one
     * changes what arrives.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("offerCode", this.offerCode)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToNotEligibleFragment) return false

      if (this.offerCode != other.offerCode) return false
      return true
    }

    override fun hashCode(): Int {
      var result = offerCode.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionNewSubscriptionFragmentToNotEligibleFragment(offerCode=$offerCode)"
  }

  private class ActionToSubscriptionHistoryFragment(
    public val offerCode: String,
    public val retrying: Boolean,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_NewSubscriptionFragment_to_SubscriptionHistoryFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("offerCode", this.offerCode)
        result.putBoolean("retrying", this.retrying)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToSubscriptionHistoryFragment) return false

      if (this.offerCode != other.offerCode) return false
      if (this.retrying != other.retrying) return false
      return true
    }

    /**
     * Fields are combined with the usual 31 multiplier: for offerCode "A" (hash 65) and retrying
     * true (Boolean hash 1231), the result is 31 * 65 + 1231 = 3246.
     */
    override fun hashCode(): Int {
      var result = offerCode.hashCode()
      result = 31 * result + retrying.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionNewSubscriptionFragmentToSubscriptionHistoryFragment(offerCode=$offerCode, retrying=$retrying)"
  }

  public companion object {
    public fun actionToNotEligibleFragment(offerCode: String): NavDirections =
        ActionToNotEligibleFragment(offerCode)

    /**
     * Both parameters have defaults, so a call with no arguments still writes both keys into the
     * Bundle.
     */
    public fun actionToSubscriptionHistory(offerCode: String = "", retrying: Boolean = false): NavDirections =
        ActionToSubscriptionHistoryFragment(offerCode, retrying)
  }
}
