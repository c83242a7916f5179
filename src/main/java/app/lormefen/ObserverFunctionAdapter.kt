/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value straight
 * to it.
 */
package app.lormefen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(
    private val `function`: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter{
    override fun getFunctionDelegate():  Function<*>  = `function`
    override fun onChanged(value: Any?) {
        `function`.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two adapters around one function match
        // as one observer.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
