/*
 * Wraps a lambda as a LiveData Observer, handing every value it receives to that lambda.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.spotify

import androidx.lifecycle.Observer

internal class SpotifyHistoryFunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
