package app.dallaza

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Implementación de un Observer personalizado que aplica una función al recibir un nuevo valor.
 *
 * @param function Función que se ejecuta al recibir un objeto.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {


    /**
     * Observers are equal when they wrap the same function, so a second wrapper around that
     * function compares equal to the first.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * This is derived from the same function as equals, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode();
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
