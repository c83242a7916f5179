/*
 * Builds the navigation action from the checkout method screen to purchase confirmation. The
 * companion factory wraps a flag in a private NavDirections whose action id is the stored resource
 * and whose arguments bundle carries that flag under "closeActivityOnBack". Equality and hash go
 * by the flag alone, so two actions built with the same flag compare equal.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui

import android.os.Bundle
import androidx.navigation.NavDirections

abstract class CheckoutMethodDirections private constructor() {
    companion object {
        private val resIdPurchaseConfirmation =
            cl.wom.transformacion.appwommobile.tienda.belrotix.R.id.action_checkoutMethodFragment_to_PurchaseConfirmationFragment

        /**
         * Defaults to true, so a caller that passes nothing sends true under
         * "closeActivityOnBack".
         */
        fun actionToPurchaseConfirmation(closeActivityOnBack: Boolean = true): NavDirections = ToPurchaseConfirmationAction(closeActivityOnBack)
    }

    private class ToPurchaseConfirmationAction(
        private val closeActivityOnBack: Boolean,
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("closeActivityOnBack", this.closeActivityOnBack)
            return result
        }

        override fun getActionId(): Int = resIdPurchaseConfirmation

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToPurchaseConfirmationAction) return false
            if (closeActivityOnBack != other.closeActivityOnBack) return false
            return true
        }

        override fun hashCode(): Int = closeActivityOnBack.hashCode()

        override fun toString(): String = "ActionCheckoutMethodFragmentToPurchaseConfirmationFragment(closeActivityOnBack=$closeActivityOnBack)"
    }
}
