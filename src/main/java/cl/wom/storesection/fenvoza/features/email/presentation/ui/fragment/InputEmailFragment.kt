/*
 * Collects a new email address and hands it to the OTP screen. The address is stored in the view
 * model and also passed as a navigation argument together with a true flag, the flag that makes
 * the OTP screen send its CB_SINCORREO_OTP event. Touches on the background drop focus and hide
 * the keyboard.
 */
package cl.wom.storesection.fenvoza.features.email.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import app.analytics.MarcasUtil
import app.binding.FormDialogBinding
import app.fragment.ViewModelProviders.getBagViewModel
import app.fragment.FragmentTitleHelper.setBoldTitle
import app.otp.EmailOtpViewModel
import res.R
import app.ui.hideKeyboard
import app.ui.setupEmailValidation
import cl.wom.core.fragment.WomBaseFragment

class InputEmailFragment : WomBaseFragment() {

    private lateinit var emailManagementViewModel: EmailOtpViewModel

    private lateinit var binding: FormDialogBinding
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Keeps the last submitted address; it stays empty until the first continue click.
     */
    private var enteredEmail: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailManagementViewModel = getBagViewModel()
        MarcasUtil.sendEvent("CB_SINCORREO_INGRESO", context, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBoldTitle(getString(R.string.email_screen_title))
        inputMethodManager = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initViews()
    }

    private fun initViews() {
        // The button starts disabled; setupEmailValidation receives it together with the input
        // layout.
        binding.submitButton.isEnabled = false
        binding.inputEdit.setupEmailValidation(
            binding.submitButton,
            binding.inputLayout
        )

        binding.submitButton.setOnClickListener { onContinueClick() }
        binding.labelOne.setOnClickListener { onHelpClick() }
        // onRootTouch returns true, consuming every touch that reaches the root.
        binding.root.setOnTouchListener { _, _ -> onRootTouch() }
    }

    private fun onContinueClick() {
        // The text is read only at click time, so whatever the field holds then is what gets
        // stored and sent.
        enteredEmail = binding.inputEdit.text.toString()
        with(emailManagementViewModel) {
            setEmail(enteredEmail)
            val directions =
                InputEmailFragmentDirections.toFenvoZaEmailOtpFragment(enteredEmail, true)
            findNavController().navigate(directions)
        }
    }

    private fun onHelpClick() {
        findNavController().navigate(R.id.action_email_help)
    }

    private fun onRootTouch(): Boolean {
        binding.inputEdit.clearFocus()
        hideKeyboard()
        return true
    }
}
