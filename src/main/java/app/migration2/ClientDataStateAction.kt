/*
 * When invoked, calls clickBothCheckboxes on the held MigracionStep3Fragment.
 */
package app.migration2

internal class PaymentStateAction(private val fragment: MigracionStep3Fragment) : Function0<Unit> {
    override fun invoke() {
        fragment.clickBothCheckboxes()
    }
}
