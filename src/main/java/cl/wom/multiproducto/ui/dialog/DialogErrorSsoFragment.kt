/*
 * Shows a frameless error dialog for a failed SSO login and reports the user's choice through a
 * DialogClickListener that the caller supplies with setClickListener after construction. When the
 * view is created, it sends an analytics event, renders the footer from HTML, and wires the action
 * button to report retry and the footer to report cancel, each then dismissing the dialog.
 */
package cl.wom.multiproducto.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics.MarcasUtil
import app.binding.ErrorSsoBinding
import res.StyleIds
import res.StringRes
import listeners.DialogClickListener
import cl.wom.transformacion.helpers.PreferencesManager

class DialogErrorSsoFragment : DialogFragment() {
    private lateinit var binding: ErrorSsoBinding

    /**
     * Held only in this field, not in the arguments Bundle, so if it was never set the buttons
     * just dismiss without reporting anything.
     */
    private var clickListener: DialogClickListener? = null

    private var firstArg: String? = null
    private var secondArg: String? = null
    private var trackOnView = true


    fun setClickListener(clickListener: DialogClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstArg = it.getString("param1")
            secondArg = it.getString("param2")
        }
        setStyle(STYLE_NO_FRAME, StyleIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ErrorSsoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (trackOnView) {
            // The flag is true unless the decrypted preference equals RUT exactly, so a missing
            // value also counts as non-RUT.
            MarcasUtil.sendSsoEvent("SSO_LOGIN_MOVIL_ERROR_SERVICIO", !PreferencesManager(context).getDecryptedPreference("RUT_OR_TELEFONO_TYPE").equals("RUT"), context)
        }
        binding.footerText.text = Html.fromHtml(resources.getString(StringRes.errorSsoDialogFooter))
        binding.actionButton.setOnClickListener {
            clickListener?.onDialogResult("retry")
            dismiss()
        }
        binding.footerText.setOnClickListener {
            clickListener?.onDialogResult("cancel")
            dismiss()
        }
    }
    companion object {

    }
}
