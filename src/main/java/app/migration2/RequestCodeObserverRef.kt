/*
 * Adapts requestCodeObserver, which takes an Int according to its signature, into a zero-argument
 * function. The MigracionOnlineFragment receiver is cast on each call.
 */
package app.migration2

import kotlin.jvm.internal.AdaptedFunctionReference

internal class RequestCodeObserverRef(receiver: Any) : AdaptedFunctionReference(0, receiver, MigracionOnlineFragment::class.java, "requestCodeObserver", "requestCodeObserver(I)V", 0), Function0<Unit> {
    fun requestCodeObserver() {
        // Called with the default argument
        (this.receiver as MigracionOnlineFragment).requestCodeObserver()
    }

    override fun invoke() {
        requestCodeObserver()
    }
}
