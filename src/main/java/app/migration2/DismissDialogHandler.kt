package app.migration2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound dismissDialog reference; invoking it throws if the receiver is not a MigracionConfirmationFragment.
 */
internal class DismissDialogHandler(receiver: Any) : FunctionReferenceImpl(0, receiver, MigracionConfirmationFragment::class.java, "dismissDialog", "dismissDialog()V", 0), Function0<Any?> {
    fun dismissDialog() {
        (this.receiver as MigracionConfirmationFragment).dismissMigracionDialog()
    }

    override fun invoke(): Any? {
        return dismissDialog()
    }
}
