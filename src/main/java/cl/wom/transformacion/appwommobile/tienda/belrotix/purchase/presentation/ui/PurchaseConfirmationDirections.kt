/*
 * Builds the navigation directions used to leave the purchase confirmation screen: two action-only
 * directions and two that carry arguments in a Bundle. Callers get them only through the companion
 * factory, because the outer class has a private constructor and both argument-carrying classes
 * are private. Each argument class compares, hashes and prints itself by its argument values, so
 * two directions built with equal arguments are equal.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cl.wom.transformacion.appwommobile.R

abstract class PurchaseConfirmationDirections private constructor() {

    private class CheckoutMethodAction(private val closeActivityOnBack: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_purchaseConfirmationFragment_to_checkoutMethodFragment

        /**
         * The Bundle key has to match the argument name the destination reads, or the destination
         * will not find this value.
         */
        override fun getArguments(): Bundle =
            Bundle().also { it.putBoolean("closeActivityOnBack", closeActivityOnBack) }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is CheckoutMethodAction -> false
            closeActivityOnBack != other.closeActivityOnBack -> false
            else -> true
        }

        /**
         * Uses only closeActivityOnBack, the same single field that equals compares.
         */
        override fun hashCode(): Int = closeActivityOnBack.hashCode()

        override fun toString(): String {
            return "ActionPurchaseConfirmationFragmentToCheckoutMethodFragment(closeActivityOnBack=" +
                    closeActivityOnBack +
                    ")"
        }
    }

    private class CrossSellingSuccessAction(
        private val showChevron: Boolean,
        private val closeActivityOnBack: Boolean,
        private val orderId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_purchaseConfirmationFragment_to_crossSellingSuccessPurchase

        /**
         * All three values are written on every call, including an orderId left at its default.
         */
        override fun getArguments(): Bundle =
            Bundle().also {
                it.putBoolean("showChevron", showChevron)
                it.putBoolean("closeActivityOnBack", closeActivityOnBack)
                it.putString("orderId", orderId)
            }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is CrossSellingSuccessAction -> false
            showChevron != other.showChevron -> false
            closeActivityOnBack != other.closeActivityOnBack -> false
            orderId != other.orderId -> false
            else -> true
        }

        /**
         * Folds the fields in declaration order with multiplier 31; for example, showChevron=false
         * and closeActivityOnBack=true give (1237*31 + 1231)*31 + orderId.hashCode().
         */
        override fun hashCode(): Int =
            (showChevron.hashCode() * 31 + closeActivityOnBack.hashCode()) * 31 + orderId.hashCode()

        override fun toString(): String {
            return "ActionPurchaseConfirmationFragmentToCrossSellingSuccessPurchase(showChevron=" +
                    showChevron +
                    ", closeActivityOnBack=" +
                    closeActivityOnBack +
                    ", orderId=" +
                    orderId +
                    ")"
        }
    }

    /**
     * navigateNextAction and navigateBackAction carry no arguments and differ only in the action
     * id they target.
     */
    companion object ActionFactory {
        fun navigateNextAction(): NavDirections = ActionOnlyNavDirections(R.id.navigateNext)

        fun navigateBackAction(): NavDirections = ActionOnlyNavDirections(R.id.navigateBack)

        /**
         * Without an explicit flag, the direction asks for the activity to close on back.
         */
        fun checkoutMethod(closeActivityOnBack: Boolean = true): NavDirections =
            CheckoutMethodAction(closeActivityOnBack)

        /**
         * Any omitted argument falls back to no chevron, closing the activity on back, and an
         * empty order id.
         */
        fun crossSellingSuccess(
            showChevron: Boolean = false,
            closeActivityOnBack: Boolean = true,
            orderId: String = ""
        ): NavDirections = CrossSellingSuccessAction(showChevron, closeActivityOnBack, orderId)
    }
}
