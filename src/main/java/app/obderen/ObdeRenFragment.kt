/*
 * Wraps callbacks for a fragment. DismissAction is a no-argument function that asks the fragment
 * to refresh its continue button, and StateObserver turns a one-argument function into an
 * Observer.
 */
package app.obderen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DismissAction(private val fragment: ObdeRenFragment) : Function0<Unit> {
    public override fun invoke() {
        this.fragment.refreshContinueButton();
    }
}

// Adapts a function to an Observer; two adapters are equal when they wrap equal functions.
internal class StateObserver(private val `function`: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(any: Any?) {
        this.`function`.invoke(any);
    }

    override fun getFunctionDelegate(): Function<*> = this.`function`

    public override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Comparing the wrapped functions means a second adapter built around the same
            // function counts as the same observer in any equality-based lookup.
            return this.getFunctionDelegate() == other.getFunctionDelegate();
        }
        return false;
    }

    public override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
