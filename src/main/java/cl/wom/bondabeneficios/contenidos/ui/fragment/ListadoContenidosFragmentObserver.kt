/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value straight to
 * that function, comparing and hashing instances by the wrapped function.
 */
package cl.wom.bondabeneficios.contenidos.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ListadoContenidosFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equal wrapped functions make equal observers.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(item: Any?) = function(item)
}
