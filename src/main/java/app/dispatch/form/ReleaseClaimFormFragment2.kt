package app.dispatch.form

import android.view.View
import androidx.lifecycle.Observer
import app.binding.FormBinding
import kotlin.jvm.internal.FunctionAdapter

class ReleaseClaimFormFragment2 {

    /**
     * Reads the lateinit binding, so a click before binding is assigned throws
     * UninitializedPropertyAccessException.
     */
    inner class ClearTextClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            binding.amountInput.text?.clear()
        }
    }

    private lateinit var binding: FormBinding

    /**
     * Same rule as the top-level FunctionObserver: any Observer that is also a FunctionAdapter is
     * equal when both wrap an equal function.
     */
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            } else false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }
    }
}
