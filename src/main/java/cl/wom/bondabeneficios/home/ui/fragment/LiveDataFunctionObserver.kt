/*
 * Wraps a one-argument function as a LiveData Observer, passing each emitted value straight to it.
 */
package cl.wom.bondabeneficios.home.ui.fragment

import androidx.lifecycle.Observer

internal class LiveDataFunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
