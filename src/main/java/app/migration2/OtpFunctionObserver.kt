/*
 * Turns a one-argument function into a LiveData Observer that runs it on each emitted value.
 */
package app.migration2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OtpFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality and hashing follow the wrapped function, so two wrappers of one function are
        // equal, which lets removal find the registered wrapper.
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
