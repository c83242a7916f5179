/*
 * Wraps MigracionFragment's dismissDialog as a no-argument function; invoking it calls
 * dismissDialog on the receiver.
 */
package app.migration2

internal class DismissNoCreditDialogRef(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog() }
}
