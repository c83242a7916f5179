/*
 * A bottom-sheet dialog asks for a phone number, checks it and prefixes "56" when that is missing.
 * It saves the result under the NUMBER_PHONE_QA preference, passes it to the callback and then
 * closes. The view is inflated from LoginFormBinding in onCreateView, and onViewCreated then
 * attaches the submit handler to it. Invalid input shows an error on the input layout and leaves
 * the dialog open.
 */
package app.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LoginFormBinding
import app.resources4.StyleIds
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhoneNumberDialog(private val callback: (String) -> Unit) : BottomSheetDialogFragment() {
    private lateinit var binding: LoginFormBinding
    private var contentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.dialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        contentView?.takeIf { it.parent != null }?.let { content ->
            BottomSheetBehavior.from(content.parent as View).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                setPeekHeight(WomUtil.getScaledScreenHeight())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        val input = binding.inputField.text.toString()

        if (isValidPhone(input)) {
            // For example, "912345678" becomes "56912345678", while "56912345678" is kept as typed
            // because it already starts with "56".
            val finalInput = if (!input.startsWith("56")) "56$input" else input
            // The number is stored before the callback runs and before dismiss closes the dialog.
            PreferencesManager(context).setPreference("NUMBER_PHONE_QA", finalInput)
            callback.invoke(finalInput)
            dismiss()
        } else {
            binding.inputLayout.error = "Número inválido"
        }
    }


    /**
     * Returns false whenever parseLong throws: on an empty string, on non-digits, or on a value
     * beyond Long range. Any input that parses must also have at least 9 characters, e.g.
     * "912345678".
     */
    private fun isValidPhone(input: String): Boolean {
        return try {
            // parseLong also accepts a leading sign, so "-12345678" parses and then passes the
            // 9-character length check.
            java.lang.Long.parseLong(input) // Validar número
            input.isNotEmpty() && input.length >= 9
        } catch (e: Exception) {
            false
        }
    }
}
