package app.migration2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound dismissDialog reference; invoking it throws if the receiver is not a MigracionFragment3.
 */
internal class DismissDialogHandler(receiver: Any) : FunctionReferenceImpl(0, receiver, MigracionFragment3::class.java, "dismissDialog", "dismissDialog()V", 0), Function0<Any?> {
    fun dismissDialog() {
        (this.receiver as MigracionFragment3).dismissMigracionDialog()
    }

    override fun invoke(): Any? {
        return dismissDialog()
    }
}
