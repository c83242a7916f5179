package app.flow

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hashCode follow the wrapped function, so two wrappers around the same lambda
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            function == other.functionDelegate
        else
            false

    override fun hashCode() = getFunctionDelegate().hashCode()
}
