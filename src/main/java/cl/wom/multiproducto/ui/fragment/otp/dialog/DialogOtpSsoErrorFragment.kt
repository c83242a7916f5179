package cl.wom.multiproducto.ui.fragment.otp.dialog

import app.analytics.MarcasUtil
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.binding.DialogOtpSsoErrorBinding
import cl.wom.transformacion.helpers.PreferencesManager
import resources.R

/**
 * A [DialogFragment] shown when the user exceeds the allowed SSO login attempts.
 *
 * On creation it reports the "SSO_LOGIN_MOVIL_EXCEDE_INTENTOS" event; every clickable
 * element of the dialog navigates to the same destination.
 */
class DialogOtpSsoErrorFragment : DialogFragment() {

    private var firstArgument: String? = null
    private var secondArgument: String? = null
    private lateinit var binding: DialogOtpSsoErrorBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional; without them both fields stay null.
        arguments?.let {
            firstArgument = it.getString("param1")
            secondArgument = it.getString("param2")
        }
        // Must run here, before the dialog is created, for the style and no-frame setting to
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogCustom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOtpSsoErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window wraps its content by default; widening it once shown lets the message fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is true for any stored type other than "RUT", so only an exact "RUT" match
        // sends false.
        MarcasUtil.sendSsoEvent(
            "SSO_LOGIN_MOVIL_EXCEDE_INTENTOS",
            PreferencesManager(context).getDecryptedPreference("RUT_OR_TELEFONO_TYPE") != "RUT",
            context
        )

        binding.valueText.text =
            Html.fromHtml(resources.getString(R.string.otp_sso_error_link))
        val text = getString(R.string.otp_sso_error_message)
        // Bolds characters 83 up to 100 of the message; a message shorter than 100 characters
        // makes setSpan throw IndexOutOfBoundsException, so the range must follow any change to
        // the string.
        val spannableText = spannableText(text, 83, 100)
        binding.titleText.text = spannableText

        // All three clickable elements lead to the same navigation action, so every way out of the
        // dialog ends in the same place.
        binding.actionButton.setOnClickListener { onPrimaryClick(it) }
        binding.valueText.setOnClickListener { onLinkClick(it) }
        binding.iconImage.setOnClickListener { onSecondaryClick(it) }
    }

    /**
     * Wraps the given text in a SpannableString and makes the given range bold.
     *
     * @param text The string to be formatted.
     * @param firstEnd The starting index for applying bold formatting.
     * @param lastEnd The ending index for applying bold formatting.
     * @return A SpannableString with the specified section formatted as bold.
     */
    fun spannableText(text: String, firstEnd: Int, lastEnd: Int): SpannableString {
        val spannableString = SpannableString(text)
        // EXCLUSIVE_INCLUSIVE: text inserted at the end of the range also turns bold, text
        // inserted at its start does not.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), firstEnd, lastEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * Handles the click event on the primary action button.
     *
     * Navigates with the fragment's navigation controller.
     *
     * @param view The view on which the click event occurred.
     */
    private fun onPrimaryClick(view: View) {
        findNavController().navigate(R.id.action_otp_sso_error_exit)
    }

    /**
     * Handles the click event on the link text view.
     *
     * Navigates with the fragment's navigation controller.
     *
     * @param view The view on which the click event occurred.
     */
    private fun onLinkClick(view: View) {
        findNavController().navigate(R.id.action_otp_sso_error_exit)
    }

    /**
     * Handles the click event on the icon image.
     *
     * Navigates with the fragment's navigation controller.
     *
     * @param view The view on which the click event occurred.
     */
    private fun onSecondaryClick(view: View) {
        findNavController().navigate(R.id.action_otp_sso_error_exit)
    }
}
