/*
 * Zero-argument callback that forwards each invocation to the fragment's dismissDialog.
 */
package app.migration2

internal class DismissDialogRefTen(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog11() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog11() }
}
