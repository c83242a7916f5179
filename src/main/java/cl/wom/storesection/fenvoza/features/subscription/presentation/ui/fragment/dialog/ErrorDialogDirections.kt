/*
 * Builds navigation actions for the subscription error dialogs. The companion either hands off to
 * FenvoZaDirections.loadingDialog or wraps generic-error arguments in a private NavDirections.
 * That class holds its five arguments unchanged and copies them into a Bundle under fixed keys
 * only when getArguments is called. Its equals and hashCode cover all five arguments, so two
 * directions built from the same values compare equal.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources4.FenvoZaDirections
import app.resources4.ResourceIds
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import java.io.Serializable

abstract class ErrorDialogDirections {

    companion object Factory {
        fun navigateWithMessage(
            actionType: ActionType,
            offerCode: String,
            message: String
        ): NavDirections = FenvoZaDirections.loadingDialog(actionType, offerCode, message)
        /**
         * With the defaults, customTitle is an empty string while offerCode and actionType are
         * null, and those nulls are stored in the Bundle as null strings.
         */
        fun createGenericErrorAction(
            errorType: GenericErrorType,
            origin: ErrorOrigin,
            customTitle: String = "",
            offerCode: String? = null,
            actionType: String? = null
        ): NavDirections =
            ActionToGenericErrorFragment(errorType, origin, customTitle, offerCode, actionType)
    }

    private class ActionToGenericErrorFragment(
        private val errorType: GenericErrorType,
        private val origin: ErrorOrigin,
        private val customTitle: String,
        private val offerCode: String?,
        private val actionType: String?
    ) : NavDirections {
        /**
         * The action id is read from ResourceIds once per instance and returned unchanged by
         * getActionId.
         */
        private val actionId: Int = ResourceIds.actionToGenericErrorFragment

        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle {
            return Bundle().apply {
                // The check runs on the declared class, not the value, and tries Parcelable before
                // Serializable; an enum type takes the Serializable branch because every Java enum
                // implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(GenericErrorType::class.java)) {
                    putParcelable("errorType", errorType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GenericErrorType::class.java)) {
                    putSerializable("errorType", errorType)
                } else {
                    // This is thrown when getArguments is called, not when the direction is
                    // constructed.
                    throw UnsupportedOperationException(
                        GenericErrorType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                if (Parcelable::class.java.isAssignableFrom(ErrorOrigin::class.java)) {
                    putParcelable("origin", origin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ErrorOrigin::class.java)) {
                    putSerializable("origin", origin)
                } else {
                    throw UnsupportedOperationException(
                        ErrorOrigin::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // customTitle is never null here, but offerCode and actionType may be written as
                // null values under their keys.
                putString("customTitle", customTitle)
                putString("offerCode", offerCode)
                putString("actionType", actionType)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToGenericErrorFragment) return false
            if (errorType != other.errorType) return false
            if (origin != other.origin) return false
            if (customTitle != other.customTitle) return false
            if (offerCode != other.offerCode) return false
            if (actionType != other.actionType) return false
            return true
        }

        override fun hashCode(): Int {
            // This is the usual 31-multiplier combination, with null strings contributing 0, so it
            // stays consistent with equals over the same five fields.
            var result = errorType.hashCode()
            result = 31 * result + origin.hashCode()
            result = 31 * result + customTitle.hashCode()
            result = 31 * result + (offerCode?.hashCode() ?: 0)
            result = 31 * result + (actionType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionToGenericErrorFragment(errorType=$errorType, origin=$origin, " +
                "customTitle=$customTitle, offerCode=$offerCode, actionType=$actionType)"
    }
}
