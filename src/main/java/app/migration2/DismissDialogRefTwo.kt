/*
 * Zero-argument callback that forwards each invocation to the fragment's dismissDialog.
 */
package app.migration2

internal class DismissDialogRefTwo(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog3() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog3() }
}
