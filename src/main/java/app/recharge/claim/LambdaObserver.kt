package app.recharge.claim

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapping a function; equal to any other adapter of the same function.
internal class LambdaObserver<T>(private val function: (Any?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Hashes the same delegate that equals compares, so two adapters of one function land together
     * in hash-based collections.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: T) = function(value)
}
