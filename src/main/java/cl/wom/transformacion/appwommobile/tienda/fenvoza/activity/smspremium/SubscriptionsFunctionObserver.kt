/*
 * Wraps a lambda as a LiveData Observer that forwards every emitted value to it.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium

import androidx.lifecycle.Observer

internal class SubscriptionsFunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
