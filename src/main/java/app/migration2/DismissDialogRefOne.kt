/*
 * Zero-argument callback that forwards each invocation to the fragment's dismissDialog.
 */
package app.migration2

internal class DismissDialogRefOne(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog2() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog2() }
}
