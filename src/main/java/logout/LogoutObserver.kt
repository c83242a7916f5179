/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it; equality and hash
 * code follow the wrapped function, so wrappers around one function match.
 */
package logout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LogoutObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
