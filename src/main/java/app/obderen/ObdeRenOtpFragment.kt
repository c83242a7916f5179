/*
 * Holds text-field hooks and an observer adapter. InputValidationWatcher resets the field's
 * background before each edit and, once the edit is done, asks the fragment to move focus on,
 * unless the fragment reports it is deleting. LiveDataObserver forwards each observed value to a
 * wrapped function.
 */
package app.obderen

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import app.resources4.DrawableIds

class InputValidationWatcher internal constructor(private val editText: EditText, private val fragment: ObdeRenOtpFragment) : TextWatcher {
    public override fun afterTextChanged(editable: Editable?) {
        // The flag is read on every edit, so its value when afterTextChanged fires decides whether
        // focus moves.
        if (!this.fragment.isDeleting) {
            this.fragment.focusNextDigitFromCallback();
        }
    }

    public override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Runs before every change, deletions included, so any other background given to the field
        // is replaced on its next edit.
        this.editText.setBackgroundResource(DrawableIds.inputBackground);
    }

    public override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {		// no-op
    }
}

// Adapts a function to an Observer; two adapters are equal when they wrap equal functions.
internal class LiveDataObserver(private val `function`: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(any: Any?) {
        this.`function`.invoke(any);
    }

    override fun getFunctionDelegate(): Function<*> = this.`function`

    public override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate();
        }
        return false;
    }

    public override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
