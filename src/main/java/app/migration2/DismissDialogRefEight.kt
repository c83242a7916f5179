/*
 * Zero-argument callback that forwards each invocation to the fragment's dismissDialog.
 */
package app.migration2

internal class DismissDialogRefEight(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog9() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog9() }
}
