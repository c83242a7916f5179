package app.connectivity

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument reference to mobileDataTrue; the receiver must be a ConnectivityHelpFragment for invoke's
 * cast.
 */
internal class MobileDataOnRef(boundReceiver: Any) :
    FunctionReferenceImpl(
        0, boundReceiver, ConnectivityHelpFragment::class.java, "mobileDataTrue", "mobileDataTrue()V", 0
    ), Function0<Any?> {
    override fun invoke(): Any? {
        return (this.receiver as ConnectivityHelpFragment).mobileDataTrue()
    }
}
