/*
 * Lets the user edit an email address in a slide-in dialog and hands the result back to whichever
 * screen listens for it. Each edit to the input field is trimmed and checked with isValidEmail;
 * that check sets the field's error text and whether the footer's continue button is enabled.
 * Accepting publishes the trimmed text as a fragment result and pops the back stack, while closing
 * or going back just pops. The binding exists only between onCreateView and onDestroyView, and the
 * RUM view is started in onResume and stopped in onDestroyView.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

import app.analytics.MarcasUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import cl.wom.core.fragment.StyledDialogFragment
import app.binding.FormWithFooterBinding
import ui.footer.GenericFooterUiState
import app.text.format.isValidEmail
import app.navigation.RumTracker
import resources.StringRes
import resources.StyleIds
import app.screen.PurchaseScreen

class CrossSellingEmailModifyDialog : StyledDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading views outside that window
     * throws.
     */
    private var binding: FormWithFooterBinding? = null
    private val views get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.AppTheme_SlideDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormWithFooterBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here pairs with the start in onResume, so a view that is paused but not
        // destroyed keeps its RUM view open.
        RumTracker.stopRumView(PurchaseScreen.CsEmailModify)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(PurchaseScreen.CsEmailModify)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setWindowAnimations(StyleIds.AppTheme_SlideDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow(view)

        val et = views.inputField

        // Runs after every edit, so the error text and the continue button always reflect the
        // current contents.
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val value = s.toString().trim()
                val isValid = value.isValidEmail()
                views.inputLayout.apply {
                    // An empty field shows no error, but the continue button still follows isValid
                    // for the empty string.
                    if (value.isEmpty()) {
                        error = null
                        isErrorEnabled = false
                    } else {
                        isErrorEnabled = !isValid
                        // Trimmed input is validated, so surrounding spaces never cause this
                        // error.
                        error = if (!isValid) "El correo ingresado no es válido" else null
                    }
                }
                views.footer.setContinueEnabled(isValid)
            }
        })

        views.header.buttonClose.setOnClickListener { goBack() }
        views.header.labelTitle.text = getString(StringRes.edit_email_title)

        views.footer.bindState(
            GenericFooterUiState(
                continueText = getString(StringRes.accept),
                onContinueClick = { saveEmail() },
                onBackClick = {
                    findNavController().popBackStack()
                }
            )
        )
        MarcasUtil.sendEvent(
            "LINEA_ADICIONAL_EDITAR_CORREO",
            requireContext(),
            false
        )

    }

    /**
     * Trims again so the published value matches what was validated; the listener for
     * "updated_email_key" reads it under "email_value".
     */
    private fun saveEmail() {
        val value = views.inputField.text.toString().trim()
        setFragmentResult(
            "updated_email_key",
            bundleOf("email_value" to value)
        )
        findNavController().popBackStack()
    }

    private fun goBack() {
        findNavController().popBackStack()
    }
}
