/*
 * Wraps a one-argument function as a LiveData Observer and forwards every emitted value to it.
 */
package app.migration2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CheckoutFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its wrapped function. Two
        // wrappers around the same function are therefore equal, and hashCode agrees with this.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
