/*
 * Creates the request from the unsubscribe action screen to a loading dialog, carrying the action
 * type, an offer code and a message. The private action class turns these into a bundle. It stores
 * actionType as a Parcelable or a Serializable value, depending on what the ActionType class
 * implements. It compares and hashes by all three fields in declaration order.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import java.io.Serializable
import app.resources4.ResourceIds

abstract class UnsubscribeActionFragmentDirections private constructor() {
  public companion object {
    public fun toFenvoZaLoadingDialog(
      actionType: ActionType,
      offerCode: String,
      message: String,
    ): NavDirections = ToFenvoZaLoadingDialogAction(actionType, offerCode, message)

    private class ToFenvoZaLoadingDialogAction(
      private val actionType: ActionType,
      private val offerCode: String,
      private val message: String,
    ) : NavDirections {
      override fun getActionId(): Int = ResourceIds.actionUnsubscribeActionFragmentToFenvoZaLoadingDialogFragment

      // actionType is stored before the strings, so when ActionType is neither Parcelable nor
      // Serializable the exception comes before either string is written.
      override fun getArguments(): Bundle {
          val result = Bundle()
          // The test looks at the ActionType class, so the branch is the same for all instances,
          // and the cast holds because the instance belongs to that class.
          if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
            result.putParcelable("actionType", this.actionType as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
            result.putSerializable("actionType", this.actionType as Serializable)
          } else {
            throw
                UnsupportedOperationException("${ActionType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putString("offerCode", this.offerCode)
          result.putString("message", this.message)
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToFenvoZaLoadingDialogAction) return false
        if (actionType != other.actionType) return false
        if (offerCode != other.offerCode) return false
        if (message != other.message) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + offerCode.hashCode()
        result = 31 * result + message.hashCode()
        return result
      }

      // This text uses string templates rather than concatenation, but the output has the same
      // name(field=value, ...) shape as the other requests.
      public override fun toString(): String =
          "ActionUnsubscribeActionFragmentToFenvoZaLoadingDialogFragment(actionType=${actionType}, offerCode=${offerCode}, message=${message})"
    }
  }
}
