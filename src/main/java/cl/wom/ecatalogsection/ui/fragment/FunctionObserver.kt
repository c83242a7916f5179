/*
 * Wraps a function as an Observer, passing each changed value to it.
 */
package cl.wom.ecatalogsection.ui.fragment

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

}
