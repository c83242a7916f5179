package app.connectivity

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument reference to airplaneModeTrue; the receiver must be a ConnectivityHelpFragment, or invoke
 * fails the cast.
 */
internal class AirplaneModeOnRef(boundReceiver: Any) :
    FunctionReferenceImpl(
        0, boundReceiver, ConnectivityHelpFragment::class.java, "airplaneModeTrue", "airplaneModeTrue()V", 0
    ), Function0<Any?> {
    override fun invoke(): Any? {
        return (this.receiver as ConnectivityHelpFragment).airplaneModeTrue()
    }
}
