/*
 * Zero-argument callback that forwards each invocation to the receiver fragment's dismissDialog.
 */
package app.migration2

internal class DismissDialogRefNine(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog10() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog10() }
}
