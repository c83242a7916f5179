/*
 * Builds the single navigation action from the reactivate-subscription screen to a loading dialog,
 * carrying an action type, an offer code and a message. The companion factory is the only way to
 * create the action, and it returns it as NavDirections. The action exposes a fixed action id,
 * writes its three fields into a new Bundle each time arguments are requested, and compares and
 * hashes by all three fields.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import resources.R
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import java.io.Serializable

abstract class ReactivateSubscriptionDirections private constructor() {
  private class ActionReactivateToLoadingDialog(
    public val actionType: ActionType,
    public val offerCode: String,
    public val message: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_reactivateSubscriptionAction_to_fenvoZaLoadingDialogFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("offerCode", this.offerCode)
        result.putString("message", this.message)
        // The branch is chosen at runtime from ActionType's class. Parcelable is tried first, then
        // Serializable, so a Java enum, being Serializable, goes to putSerializable. A type that
        // is neither makes getArguments throw, and the exception reaches whoever asks for the
        // arguments.
        if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
          result.putParcelable("actionType", this.actionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
          result.putSerializable("actionType", this.actionType as Serializable)
        } else {
          throw UnsupportedOperationException(ActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionReactivateToLoadingDialog) return false

      if (this.actionType != other.actionType) return false
      if (this.offerCode != other.offerCode) return false
      if (this.message != other.message) return false
      return true
    }

    /**
     * Field order matters only for the resulting hash: actionType comes first, then offerCode and
     * message, and each step multiplies the running value by 31.
     */
    override fun hashCode(): Int {
      var result = actionType.hashCode()
      result = 31 * result + offerCode.hashCode()
      result = 31 * result + message.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionReactivateSubscriptionActionFragmentToFenvoZaLoadingDialogFragment(actionType=$actionType, offerCode=$offerCode, message=$message)"
  }

  public companion object {
    public fun actionToLoadingDialog(
      actionType: ActionType,
      offerCode: String,
      message: String,
    ): NavDirections = ActionReactivateToLoadingDialog(actionType, offerCode, message)
  }
}
