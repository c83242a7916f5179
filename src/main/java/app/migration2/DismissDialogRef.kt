package app.migration2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to dismissDialog; the receiver must be a MigracionConfirmationFragment or the cast fails.
 */
internal class DismissDialogRef(receiver: Any) : FunctionReferenceImpl(0, receiver, MigracionConfirmationFragment::class.java, "dismissDialog", "dismissDialog()V", 0), Function0<Any?> {
    fun dismissDialog() {
        (this.receiver as MigracionConfirmationFragment).dismissMigracionDialog()
    }

    override fun invoke(): Any? {
        return dismissDialog()
    }
}
