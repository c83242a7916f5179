package app.connectivity

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument reference to airplaneModeFalse; invoke casts the receiver to ConnectivityHelpFragment, so
 * any other receiver fails.
 */
internal class AirplaneModeOffRef(boundReceiver: Any) :
    FunctionReferenceImpl(
        0, boundReceiver, ConnectivityHelpFragment::class.java, "airplaneModeFalse", "airplaneModeFalse()V", 0
    ), Function0<Any?> {
    override fun invoke(): Any? {
        return (this.receiver as ConnectivityHelpFragment).airplaneModeFalse()
    }
}
