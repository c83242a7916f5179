package app.recharge.claim

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapping a function; equal to any other adapter of the same function.
internal class CallbackObserver<T>(private val function: (Any?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = functionDelegate.hashCode()
    /**
     * Typed on T?, so null updates reach the function unchanged. Equality still depends only on
     * the wrapped function.
     */
    override fun onChanged(value: T?) = function(value)
}
