/*
 * Zero-argument callback that forwards each invocation to the fragment's dismissDialog.
 */
package app.migration2

internal class DismissDialogRefSix(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog7() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog7() }
}
