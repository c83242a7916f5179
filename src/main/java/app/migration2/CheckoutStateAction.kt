/*
 * When invoked, passes the held fragment to ClientDataFragment.checkCheckBoxes.
 */
package app.migration2

internal class CheckoutStateAction(private val fragment: ClientDataFragment) : Function0<Unit> {
    override fun invoke() {
        ClientDataFragment.checkCheckBoxes(fragment)
    }
}
