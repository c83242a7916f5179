/*
 * Lets a one-argument function serve as a LiveData Observer by calling it with each changed value.
 */
package app.migration2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class VerifyFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Comparison uses the wrapped function, so wrappers of the same function are equal and
        // hash alike, letting removeObserver match a different wrapper instance.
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
