/*
 * Adapts a one-argument function into a LiveData Observer. Equality and hash follow the wrapped
 * function, so adapters around the same function compare equal.
 */
package cl.wom.transformacion.appwommobile.tienda.seguros_wom.activity

import androidx.lifecycle.Observer

private class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?) = other is ObserverAdapter &&
            function == other.function

    override fun hashCode() = function.hashCode()
}
