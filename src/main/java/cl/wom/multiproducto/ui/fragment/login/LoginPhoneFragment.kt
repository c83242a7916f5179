package cl.wom.multiproducto.ui.fragment.login

import android.text.Editable
import android.text.TextWatcher
import app.binding.LoginPhoneBinding
import app.utils.isValidInput
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class LoginPhoneFragment {

    private lateinit var binding: LoginPhoneBinding

    private lateinit var adm: PreferencesManager

    /**
     * Valid text enables the action button, clears the error and saves the entry. Invalid text
     * disables the button, shows errorMsg and leaves saved preferences untouched.
     */
    class PhoneTextWatcher internal constructor(
        private val text: TextInputEditText,
        private val type: String,
        private val fragment: LoginPhoneFragment,
        private val layout: TextInputLayout,
        private val errorMsg: String
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Checks the field itself rather than s.
            if (!text.isValidInput(type)) {
                fragment.binding.actionButton.isEnabled = false
                layout.error = errorMsg
            } else {
                // Runs on every valid change, so the stored login is always the latest valid phone
                // text.
                fragment.adm.setPreference(
                    "PHONE_OR_RUT_LOGIN",
                    text.text.toString()
                )
                fragment.adm.setPreference(
                    "PHONE_OR_RUT_TYPE",
                    "PHONE"
                )
                fragment.binding.actionButton.isEnabled = true
                layout.error = null
            }
        }

    }
}
