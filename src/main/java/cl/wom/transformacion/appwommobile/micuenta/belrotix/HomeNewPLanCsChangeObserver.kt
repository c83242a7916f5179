/*
 * Wraps a lambda as a LiveData Observer that hands each changed value, possibly null, straight to
 * it.
 */
package cl.wom.transformacion.appwommobile.micuenta.belrotix

import androidx.lifecycle.Observer

private class HomeNewPLanCsChangeObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
