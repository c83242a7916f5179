/*
 * Bound dismissDialog reference. Invoking it forwards the receiver, cast to
 * MigracionOnlineFragment, to callDismissDialog, and a wrong receiver type throws.
 */
package app.migration2

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OtpDismissRef(receiver: Any) : FunctionReferenceImpl(0, receiver, MigracionOnlineFragment::class.java, "dismissDialog", "dismissDialog()V", 0), Function0<Unit> {
    fun dismissDialog() {
        MigracionOnlineFragment.callDismissDialog(this.receiver as MigracionOnlineFragment)
    }

    override fun invoke() {
        dismissDialog()
    }
}
