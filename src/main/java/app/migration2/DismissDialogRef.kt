package app.migration2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to dismissDialog; the receiver must be a MigracionFragment3 or the cast fails.
 */
internal class DismissDialogRef(receiver: Any) : FunctionReferenceImpl(0, receiver, MigracionFragment3::class.java, "dismissDialog", "dismissDialog()V", 0), Function0<Any?> {
    fun dismissDialog() {
        (this.receiver as MigracionFragment3).dismissMigracionDialog()
    }

    override fun invoke(): Any? {
        return dismissDialog()
    }
}
