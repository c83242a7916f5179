/*
 * Zero-argument callback that forwards each invocation to the fragment's dismissDialog.
 */
package app.migration2

internal class DismissDialogRefSeven(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog8() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog8() }
}
