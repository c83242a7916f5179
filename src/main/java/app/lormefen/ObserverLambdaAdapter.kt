/*
 * Turns a single-argument function into an Observer whose onChanged forwards every value to that
 * function.
 */
package app.lormefen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverLambdaAdapter(
    private val `function`: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = `function`

    override fun onChanged(value: Any?) {
        `function`.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can be equal, and only when its
        // delegate equals this one's.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
