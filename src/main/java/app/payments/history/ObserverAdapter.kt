/*
 * Wraps a function as a LiveData Observer that forwards every emitted value to it, with equality
 * and hash taken from the wrapped function.
 */
package app.payments.history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// ==================== ADAPTER ====================
// Adaptador entre la lambda y el contrato de androidx.lifecycle.Observer.
private class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { function(value) }
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A new adapter around the same function compares equal to one already registered.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
