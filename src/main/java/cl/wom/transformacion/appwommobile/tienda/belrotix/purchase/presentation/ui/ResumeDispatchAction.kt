package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

import app.checkout.model2.Purchase

/** Delega en el ViewModel de acciones la recarga de la compra. */
class ResumeDispatchAction(
    private val fragment: ResumePurchaseFragment,
    private val purchase: Purchase,
) : () -> Unit {
    /**
     * Reloads with the purchase given at construction. requireContext throws if the fragment is
     * not attached.
     */
    override fun invoke() {
        fragment.actionsViewModel.reload(fragment.requireContext(), purchase)
    }
}
