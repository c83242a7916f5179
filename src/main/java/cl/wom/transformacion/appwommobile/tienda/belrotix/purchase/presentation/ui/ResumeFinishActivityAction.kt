/*
 * Wraps finishing the fragment's host activity as a no-argument function; invoking it after detach
 * throws.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

/** Finaliza la actividad en curso. */
class ResumeFinishActivityAction(
    private val fragment: ResumePurchaseFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
