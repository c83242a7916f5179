package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

import androidx.core.view.isVisible
import app.analytics.MarcasUtil
import app.checkout.model2.Purchase
import errorcard.setActions
import errorcard.setPrimaryAction
import kotlinx.coroutines.flow.FlowCollector
import model.ResumeModel
import state.ErrorType
import state.LoadState

/**
 * Collects the load states that drive the resume screen's views. Each emission is applied against
 * the purchase passed in here.
 */
internal class ResumeStateCollector(
    private val fragment: ResumePurchaseFragment,
    private val purchase: Purchase,
) : FlowCollector<LoadState<ResumeModel, ErrorType>> {

    override suspend fun emit(state: LoadState<ResumeModel, ErrorType>) {
        handleState(state, purchase)
    }

    private suspend fun handleState(state: LoadState<ResumeModel, ErrorType>, purchase: Purchase) {
        with(fragment.binding) {
            // The overlay is shown only during Loading. Every other state, Success included, hides
            // it.
            loaderOverlay.root.isVisible = state is LoadState.Loading

            when (state) {
                is LoadState.Success -> fragment.modifyPaymentMethod(state.value.id)
                is LoadState.ErrorState -> {
                    // Nothing in this collector makes these views visible again after an error.
                    scrollStepPurchase.isVisible = false
                    sppReserve4.isVisible = false
                    errorContainer.isVisible = true

                    // A ClientError offers only closing the screen. Any other error offers a retry
                    // that dispatches the same purchase again. Each branch sends its own analytics
                    // event.
                    when (state.value) {
                        is ErrorType.ClientError -> {
                            resumeErrorCard.setPrimaryAction(
                                action = fragment.closeFragmentAction()
                            )
                            MarcasUtil.sendEvent("LINEA_ADICIONAL_COMPRA_ERROR_GENERICO", fragment.requireContext(), false)

                        }
                        else -> {
                            resumeErrorCard.setActions(
                                tryAction = fragment.dispatchAction(purchase)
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
