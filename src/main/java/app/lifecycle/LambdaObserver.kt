package app.lifecycle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LambdaObserver is a custom implementation of the Observer interface from the Android lifecycle library.
 * It allows you to define an observer using a lambda function that takes a single parameter,
 * and it provides custom equality and hashing logic based on the lambda function.
 *
 * @param function A lambda function that takes a single parameter and returns Unit.
 *
 * @see Observer for the original Observer interface.
 */
internal class LambdaObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Compares this LambdaObserver to another object for equality.
     *
     * The other object is considered equal if it is an Observer that is also a function adapter
     * and has the same underlying function.
     *
     * @param other The object to compare with.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can be equal; any other Observer is
        // never equal to this one.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Equality follows the wrapped function, so a new wrapper around the same lambda matches
        // one already registered.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Returns the lambda function wrapped by this observer.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Returns the hash code for this LambdaObserver.
     *
     * The hash code is based on the underlying lambda function.
     *
     * @return The hash code.
     */
    override fun hashCode(): Int {
        // Hashes the same function equals compares, so equal wrappers always hash alike.
        return getFunctionDelegate().hashCode()
    }

    /**
     * Called when the value of the observed LiveData changes.
     * This method invokes the custom lambda function with the new value.
     *
     * @param value The new value.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
