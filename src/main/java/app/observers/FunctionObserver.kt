/*
 * Wraps a Kotlin function as a LiveData `Observer` and takes its equality and hash code from that
 * function, so two wrappers around the same function compare equal.
 */
package app.observers

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate can match, not only another
        // `FunctionObserver`.
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
