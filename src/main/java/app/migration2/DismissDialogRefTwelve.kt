/*
 * Zero-argument callback that forwards each invocation to the receiver fragment's dismissDialog.
 */
package app.migration2

internal class DismissDialogRefTwelve(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog13() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog13() }
}
