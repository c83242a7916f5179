/*
 * Builds NavDirections for two global navigation actions: one opens the generic error screen and
 * one opens the loading dialog. Callers can get them only through the companion factories, because
 * the class constructor and both action classes are private. Each action turns its fields into a
 * Bundle under fixed argument keys when navigation asks for arguments. These keys and action ids
 * must match what the destination fragments read.
 */
package app.resources4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import java.io.Serializable

class FenvoZaDirections private constructor() {
    /**
     * As a data class, two error actions holding the same five values compare equal.
     */
    private data class GenericErrorAction(
        private val errorType: GenericErrorType,
        private val origin: ErrorOrigin,
        private val customTitle: String,
        private val offerCode: String?,
        private val actionType: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_genericErrorFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs on the declared class, so every call takes the same branch.
                // Parcelable wins when a type implements both interfaces. An enum type takes the
                // Serializable branch.
                if (Parcelable::class.java.isAssignableFrom(GenericErrorType::class.java)) {
                    result.putParcelable("errorType", errorType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GenericErrorType::class.java)) {
                    result.putSerializable("errorType", errorType as Serializable)
                } else {
                    // This is thrown inside getArguments and not at construction, so an
                    // unsupported type fails only when navigation reads the arguments.
                    throw UnsupportedOperationException(GenericErrorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ErrorOrigin::class.java)) {
                    result.putParcelable("origin", origin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ErrorOrigin::class.java)) {
                    result.putSerializable("origin", origin as Serializable)
                } else {
                    throw UnsupportedOperationException(ErrorOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("customTitle", customTitle)
                // A null offerCode or actionType is stored as a null value, so the key is still
                // present in the Bundle.
                result.putString("offerCode", offerCode)
                result.putString("actionType", actionType)
                return result
            }

        /**
         * Reports the action as ActionGlobalGenericErrorFragment instead of the private class
         * name, so logs show the action name.
         */
        override fun toString(): String =
            "ActionGlobalGenericErrorFragment(errorType=$errorType, origin=$origin, customTitle=$customTitle" +
                    ", offerCode=$offerCode, actionType=$actionType)"
    }

    /**
     * All three fields are non-null, so unlike the error action, every argument key carries a
     * value.
     */
    private data class LoadingDialogAction(
        private val actionType: ActionType,
        private val offerCode: String,
        private val message: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_fenvoZaLoadingDialogFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
                    result.putParcelable("actionType", actionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
                    result.putSerializable("actionType", actionType as Serializable)
                } else {
                    throw UnsupportedOperationException(ActionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("offerCode", offerCode)
                result.putString("message", message)
                return result
            }

        override fun toString(): String =
            "ActionGlobalFenvoZaLoadingDialogFragment(actionType=$actionType, offerCode=$offerCode" +
                    ", message=$message)"
    }

    companion object {
        /**
         * customTitle is required, while offerCode and actionType default to null. This actionType
         * is a plain String, unlike the ActionType passed to loadingDialog.
         */
        fun genericError(
            errorType: GenericErrorType,
            origin: ErrorOrigin,
            customTitle: String,
            offerCode: String? = null,
            actionType: String? = null
        ): NavDirections = GenericErrorAction(errorType, origin, customTitle, offerCode, actionType)

        fun loadingDialog(
            actionType: ActionType,
            offerCode: String,
            message: String
        ): NavDirections = LoadingDialogAction(actionType, offerCode, message)
    }
}
