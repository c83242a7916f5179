package app.migration2

/**
 * Callback with no arguments that dismisses the receiver's dialog.
 */
internal class DismissDialogRefFour(private val receiver: MigracionFragment) : () -> Unit {
    fun dismissDialog5() = receiver.dismissDialog()
    override operator fun invoke() { this.dismissDialog5() }
}
