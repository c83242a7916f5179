/*
 * Creates the two navigation requests that leave the OTP screen. One goes to the in-process screen
 * with an order number, an offer code and an action type; the other goes to the already-have-order
 * screen with a service title. Each factory wraps its values in a private immutable NavDirections.
 * That object's getArguments packs the values under fixed keys, and its equals, hashCode and
 * toString cover every field.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import java.io.Serializable
import app.resources4.ResourceIds

abstract class SubscriptionOtpFragmentDirections private constructor() {
  public companion object {
    public fun toSubscriptionInProcess(
      orderNumber: String,
      offerCode: String,
      actionType: ActionType,
    ): NavDirections = ToSubscriptionInProcessAction(orderNumber, offerCode, actionType)

    public fun toAlreadyHaveOrderInProgress(serviceTitle: String): NavDirections =
        ToAlreadyHaveOrderInProgressAction(serviceTitle)

    private class ToSubscriptionInProcessAction(
      private val orderNumber: String,
      private val offerCode: String,
      private val actionType: ActionType,
    ) : NavDirections {
      public override fun getActionId(): Int = ResourceIds.actionSubscriptionOtpFragmentToSubscriptionInProcessFragment

      // The string values go in first; if the actionType step throws, the partly filled bundle is
      // dropped and no arguments are returned.
      public override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("orderNumber", this.orderNumber)
          result.putString("offerCode", this.offerCode)
          // The check is made on the ActionType class, not the instance, so every call takes the
          // same branch. Parcelable wins when the type is both, and a type that is neither makes
          // every call throw UnsupportedOperationException.
          if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
            result.putParcelable("actionType", this.actionType as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
            result.putSerializable("actionType", this.actionType as Serializable)
          } else {
            throw
                UnsupportedOperationException("${ActionType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToSubscriptionInProcessAction) return false
        if (orderNumber != other.orderNumber) return false
        if (offerCode != other.offerCode) return false
        if (actionType != other.actionType) return false
        return true
      }

      // Combines the fields in declaration order with multiplier 31; for example, field hashes 1,
      // 2, 3 give (31*1+2)*31+3 = 1026, so swapping orderNumber and offerCode usually changes the
      // hash.
      public override fun hashCode(): Int {
        var result = orderNumber.hashCode()
        result = 31 * result + offerCode.hashCode()
        result = 31 * result + actionType.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionSubscriptionOtpFragmentToSubscriptionInProcessFragment(orderNumber=" + orderNumber +
          ", offerCode=" + offerCode + ", actionType=" + actionType + ")"
    }

    private class ToAlreadyHaveOrderInProgressAction(
      private val serviceTitle: String,
    ) : NavDirections {
      public override fun getActionId(): Int = ResourceIds.actionSubscriptionOtpFragmentToAlreadyHaveOrderInProgressFragment

      /**
       * The bundle holds only the title, under the "serviceTitle" key.
       */
      public override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("serviceTitle", this.serviceTitle)
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToAlreadyHaveOrderInProgressAction) return false
        if (serviceTitle != other.serviceTitle) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = serviceTitle.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionSubscriptionOtpFragmentToAlreadyHaveOrderInProgressFragment(serviceTitle=" +
          serviceTitle + ")"
    }
  }
}
