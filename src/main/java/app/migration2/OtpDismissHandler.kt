/*
 * Zero-argument dismissDialog reference bound to a receiver. Invoking it casts the receiver to
 * MigracionOnlineFragment and passes it to callDismissDialog.
 */
package app.migration2

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OtpDismissHandler(receiver: Any) : FunctionReferenceImpl(0, receiver, MigracionOnlineFragment::class.java, "dismissDialog", "dismissDialog()V", 0), Function0<Unit> {
    fun dismissDialog() {
        MigracionOnlineFragment.callDismissDialog(this.receiver as MigracionOnlineFragment)
    }

    override fun invoke() {
        dismissDialog()
    }
}
