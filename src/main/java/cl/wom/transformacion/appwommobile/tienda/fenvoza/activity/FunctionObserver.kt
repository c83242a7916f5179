/*
 * Wraps a lambda as a LiveData Observer, passing every emitted value straight to it.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
