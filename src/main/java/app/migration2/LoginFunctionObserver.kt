/*
 * Adapts a one-argument function into a LiveData Observer that passes each value through to it.
 */
package app.migration2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LoginFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Observers wrapping the same function compare equal and share a hash code, so
        // removeObserver can match a separately built wrapper.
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
