/*
 * Zero-argument callback that calls the fragment's openPayPage on each invocation.
 */
package app.migration2

internal class RedirectToPaymentRef(private val receiver: MigracionFragment) : () -> Unit {
    fun redirectToPayment2() = receiver.openPayPage()
    override operator fun invoke() { this.redirectToPayment2() }
}
