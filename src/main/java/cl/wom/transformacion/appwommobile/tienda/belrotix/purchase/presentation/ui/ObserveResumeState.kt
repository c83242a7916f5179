/*
 * Suspends while collecting the fragment's action view-model state, passing every emitted value to
 * a ResumeStateCollector bound to this purchase.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

import app.checkout.model2.Purchase

internal suspend fun observeResumeState(fragment: ResumePurchaseFragment, purchase: Purchase) {
    with(fragment) {
        actionsViewModel.state.collect(ResumeStateCollector(fragment, purchase))
    }
}
