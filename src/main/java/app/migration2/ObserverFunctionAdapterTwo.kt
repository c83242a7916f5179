/*
 * Wraps a one-argument function as a LiveData Observer that passes each new value to it. Equality
 * and hashing depend only on the wrapped function. So two adapters around the same function are
 * treated as one observer.
 */
package app.migration2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapta una lambda/función a un [Observer], preservando la identidad de la función original. */
internal class ObserverFunctionAdapterTwo(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * True for any Observer that is also a FunctionAdapter with an equal delegate, not only for
     * this class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): kotlin.Function<*> = function
}
