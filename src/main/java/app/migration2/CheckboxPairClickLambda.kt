/*
 * Zero-argument callback that calls the address fragment's onCheckboxPairClick when invoked.
 */
package app.migration2

internal class CheckboxPairClickLambda(private val fragment: MigracionAddressFragment) : () -> Unit {
    override operator fun invoke() = fragment.onCheckboxPairClick()
}
