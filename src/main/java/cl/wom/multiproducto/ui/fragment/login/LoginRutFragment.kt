package cl.wom.multiproducto.ui.fragment.login

import android.text.Editable
import android.text.TextWatcher
import app.auth.LoginBundleHelper
import app.binding.LoginRutBinding
import app.helpers.view.validateField
import app.validation.validateRut
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class LoginRutFragment {

    private lateinit var binding: LoginRutBinding

    private lateinit var adm: PreferencesManager

    /**
     * Watcher for the RUT field. Only type "rut" triggers formatting, while every type is
     * validated after each change.
     */
    class RutTextWatcher internal constructor(
        private val type: String,
        private val text: TextInputEditText,
        private val fragment: LoginRutFragment,
        private val layout: TextInputLayout,
        private val errorMsg: String
    ) : TextWatcher {

        // True right after the field was replaced by the formatted RUT
        private var setting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty() || s.length <= 0) {
                return
            }
            when (type) {
                "rut" -> {
                    // setting is raised before setText because setText runs this watcher again.
                    // The nested call sees setting true, takes the else branch and lowers it, so
                    // formatted text is never formatted twice.
                    if (validateRut(s.toString()) && !setting && (s.length > 7)) {
                        setting = true
                        text.setText(LoginBundleHelper.formatRut(s.toString()))
                        // Stores the formatted RUT, not the raw input.
                        fragment.adm.setPreference(
                            "PHONE_OR_RUT_LOGIN",
                            text.text.toString()
                        )
                        fragment.adm.setPreference(
                            "PHONE_OR_RUT_TYPE",
                            "RUT"
                        )
                        layout.error = null
                    } else {
                        setting = false
                        return
                    }
                }
            }

        }

        override fun afterTextChanged(s: Editable?) {
            val isValid = text.validateField(type)
            // The error shows only for invalid text under 7 characters. An invalid 9-character
            // entry disables the button but shows no error.
            val lengthFail = s == null || (s.length < 7)
            fragment.binding.actionButton.isEnabled = isValid || setting
            layout.error = if (!isValid && lengthFail) errorMsg else null
            if (isValid || setting) {
                // Keeps the cursor at the end after valid input or a formatted replacement.
                text.setSelection(text.length())
            }
        }
    }
}
