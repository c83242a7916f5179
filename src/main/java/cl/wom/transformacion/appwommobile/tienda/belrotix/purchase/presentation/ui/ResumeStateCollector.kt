/*
 * Updates the resume-purchase fragment's views for each load state emitted for a purchase. Loading
 * shows the toolbar binding's root. Success hands the result's orderId to the fragment's
 * modifyPaymentMethod. An error hides the scroll view and footer, shows the info card, fills the
 * error card according to the error type and sends an analytics event.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

import androidx.core.view.isVisible
import app.analytics.MarcasUtil
import app.checkout.model2.Purchase
import app.belrotix.error.showGenericError
import app.belrotix.error.showServiceError
import kotlinx.coroutines.flow.FlowCollector
import orders.RequestFailure
import state.ErrorType
import state.LoadState

internal class ResumeStateCollector(
    private val fragment: ResumePurchaseFragment,
    private val purchase: Purchase,
) : FlowCollector<LoadState?> {

    override suspend fun emit(state: LoadState?) {
        handleState(state, purchase)
    }

    private suspend fun handleState(state: LoadState?, purchase: Purchase) {
        with(fragment.getBinding()) {
            // This runs for every state, null included, so the toolbar view is hidden again as
            // soon as loading ends.
            toolbarBinding.root.isVisible = state is LoadState.Loading

            // Null and any state other than Success or ErrorState change nothing beyond the
            // toolbar visibility.
            when (state) {
                is LoadState.Success<*> -> fragment.modifyPaymentMethod((state.value as RequestFailure).orderId)
                is LoadState.ErrorState -> {
                    scrollView.isVisible = false
                    footerLayout.isVisible = false
                    infoCard.isVisible = true

                    // Client errors pair the service error card with the fragment's close action;
                    // every other error type shows the generic card, whose retry handler comes
                    // from dispatchAction for the same purchase.
                    when (state.errorType) {
                        is ErrorType.ClientError -> {
                            errorCard.showServiceError(
                                onClick = fragment.closeFragmentAction()
                            )
                            MarcasUtil.sendEvent("LINEA_ADICIONAL_COMPRA_ERROR_GENERICO", fragment.requireContext(), false)

                        }
                        else -> {
                            errorCard.showGenericError(
                                tryAgainClick = fragment.dispatchAction(purchase)
                            )
                            MarcasUtil.sendEvent("LINEA_ADICIONAL_COMPRA_ERROR_SERVIDOR", fragment.requireContext(), false)

                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
